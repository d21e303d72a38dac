package filters

import java.util.Locale

/**
 * Items of the reports' countries filter: ISO country code to the country's name in the device's
 * language, sorted by name.
 */
object FilterItems {
    @JvmStatic
    val items: Map<String, String> by lazy {
        Locale.getISOCountries()
            .map { it to Locale("", it).displayCountry }
            .sortedBy { it.second }
            .toMap()
    }
}
