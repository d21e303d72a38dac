package app.admob

import app.function.Binder5
import net.garvotec.android.apps.myandroidearnings.data.rest.model.admob.AppsListResponse
import net.garvotec.android.apps.myandroidearnings.data.rest.model.admob.NetworkReportRow
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Walks the rows of an AdMob network report (by date, app and country, with estimated earnings).
 */
object AdSenseReports {
    /** AdMob gives amounts in micros: millionths of the currency unit. */
    @JvmField val AMOUNT_FACTOR: BigDecimal = BigDecimal(1_000_000)

    /**
     * Hands each row to the handler as (date, package id, app name, country, amount); an app is
     * named by its store listing where the apps list links one.
     */
    @JvmStatic
    fun forEachRecord(records: List<*>, response: AppsListResponse, handler: Binder5) {
        // SimpleDateFormat is not thread safe, so each call builds its own.
        val format = SimpleDateFormat("yyyyMMdd", Locale.US)
        for (record in records) {
            // A row without a body or a date is skipped, and so is one whose app has neither a
            // store id nor an AdMob value.
            val row = (record as NetworkReportRow).row ?: continue
            val date = row.dimensionValues["DATE"]?.value ?: continue
            val appDimension = row.dimensionValues["APP"]
            val app = response.apps?.firstOrNull { it.appId == appDimension?.value }
            // A linked app's store id wins over the AdMob app id.
            val packageId = app?.linkedAppInfo?.appStoreId ?: appDimension?.value ?: continue
            val appName = app?.linkedAppInfo?.displayName ?: app?.manualAppInfo?.displayName
                ?: appDimension?.displayLabel ?: packageId
            val country = row.dimensionValues["COUNTRY"]?.value ?: ""
            val micros = row.metricValues["ESTIMATED_EARNINGS"]?.microsValue ?: "0"
            // For example, microsValue "12345678" gives 12.345678. divide without a scale throws
            // on a non-terminating quotient, but dividing by a million always terminates.
            val amount = BigDecimal(micros).divide(AMOUNT_FACTOR).toDouble()
            handler.bind(format.parse(date), packageId, appName, country, amount)
        }
    }
}
