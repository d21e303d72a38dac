/*
 * Adds up the seller amounts of the earnings that a Metric2 fetch returns for a time range and
 * optional country and app filters, and tags the total with a currency code. The SalesSumCoroutine
 * class only holds those arguments and passes them to sumSales when it is invoked.
 */
package app.reports.revenue

import app.filter.EarningsFilters
import app.filter.AppFilter
import app.filter.CountryFilter
import app.settings2.AppConstants
import billing.EarningsCategory.SELLERS
import billing.Earnings
import billing.Price
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import net.garvotec.android.apps.myandroidearnings.R
import net.garvotec.android.apps.myandroidearnings.data.reports.options.TimeRange

/**
 * Sums sales or [0.0] in case no data are present for the given time range.
 */
suspend fun sumSales(
    repository: Metric2,
    time: TimeRange,
    country: CountryFilter?,
    appFilter: AppFilter?
): Price {
    val earnings = repository.fetch(
        time,
        country,
        appFilter
    ) as List<Earnings>

    var sellersSum = 0.0
    for (e in earnings) {
        // Entries that fail isValid add 0.0, but a valid entry without a SELLERS amount aborts the
        // whole sum. Example: valid 3.0, invalid 5.0, valid 2.0 gives 5.0.
        val v = if (EarningsFilters.isValid(e)) e.getPrice(SELLERS)?.amount ?: throw IllegalArgumentException(
            "Unable to get sellers value for $e"
        ) else 0.0
        sellersSum += v
    }
    val code = if (earnings.isNotEmpty()) {
        // The currency comes from the first entry that has any SELLERS price, valid or not, and no
        // other entry's currency is compared with it.
        val first = earnings.find {
            it.getPrice(
                SELLERS
            ) != null
        }
        if (first != null) {
            val sellersValue = first.getPrice(SELLERS)
            // Throws only when that SELLERS price carries a null currency code.
            sellersValue?.currencyCode
                ?: throw IllegalArgumentException("Internal error, currency code can't be detected (this.size=${earnings.size}, this.first=$first, sellersValue=$sellersValue)")
        } else {
            // No entry has a SELLERS price, so the resource default is used, just as for an empty
            // list.
            AppConstants.getString(R.string.default_currency_code)
        }
    } else {
        AppConstants.getString(R.string.default_currency_code)
    }
    return Price(sellersSum, code)
}

/**
 * [sumSales] of a metric in a time range, without filters, as the coroutine block that
 * Metric2.queryRevenue runs on the IO dispatcher.
 */
class SalesSumCoroutine(
    private val repository: Metric2,
    private val time: TimeRange,
    private val country: CountryFilter?,
    private val appFilter: AppFilter?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Price {
    /**
     * The scope is ignored, and each call runs a fresh sumSales with the stored arguments.
     */
    override suspend fun invoke(scope: CoroutineScope): Price = sumSales(repository, time, country, appFilter)
}
