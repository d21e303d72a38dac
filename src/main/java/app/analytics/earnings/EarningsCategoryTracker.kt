/*
 * Loads the summed earnings of every registered source over the last 30 days, converts them to USD
 * and reports the bracket they fall into as the Firebase user property "earcat". The brackets come
 * from EarningsCategories.parts, which are expected to be ascending and to hold at least two
 * bounds for the range lookup to work.
 */
package app.analytics.earnings

import android.content.Context
import dao.ReportFileDao
import app.reports.revenue.MetricRegistry
import app.settings2.AppConstants
import app.util.Logger
import app.util.ServiceLocator
import com.google.firebase.analytics.FirebaseAnalytics
import earnings.ComplexInfoWidget
import net.garvotec.android.apps.myandroidearnings.data.reports.options.TimeRange

/**
 * Sends the earnings category of the last 30 days to Firebase Analytics as "earcat".
 */
class EarningsCategoryTracker(private val context: Context) {


    suspend fun track() {

        val result = ComplexInfoWidget.TYPE_INFO.loadParts(MetricRegistry.sourcesByName.values.toList(), TimeRange.LAST_30_DAYS, null)
        val parts = EarningsCategories.parts
        val earnings = result.sumValues() // earnings for last 30 days
        val currency = result.currency

        val merchantCurrency = AppConstants.getString(2131952053)

        // Conversion divides by the stored USD/currency rate, e.g. 450 at a rate of 0.9 gives 500;
        // a missing rate throws rather than reporting anything.
        val earningFixed: Double = if (currency == merchantCurrency) {
            earnings / (ServiceLocator.get(ReportFileDao::class.java).getExchangeRate("USD", currency)?.value
                    ?: throw IllegalStateException("I don't have exchange rate USD / $currency"))

        } else {
            // Any other currency is marked -1.0, so the category below becomes "-".
            Logger.wtf("Currency %s is not merchant currency %s", currency, merchantCurrency)
            -1.0
        }

        val category = if (earningFixed < 0) {
            "-"

        } else if (earningFixed > parts.last()) parts.last().toInt().toString() + "+" else {

            // Skips the first bound, takes the first bound above the amount and pairs it with the
            // bound before it; with bounds 0, 100, 500 an amount of 250 gives "100-500". Bounds
            // are compared after truncation to Int.
            parts.withIndex()
                    .drop(1) // leave first
                    // first bound above the earnings, or the last bound
                    .let { rest -> rest.firstOrNull { earningFixed < it.value.toInt() } ?: rest.last() }
                    .let {
                        (parts[it.index - 1].toInt()).toString() + "-" + (parts[it.index].toInt())
                    }
        }

        FirebaseAnalytics.getInstance(context).setUserProperty("earcat", category)


    }

}
