package types

import app.reports.revenue.Metric2
import billing.Price
import earnings.CalculationResult
import earnings.TotalEarnings
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import net.garvotec.android.apps.myandroidearnings.data.reports.options.TimeRange

/**
 * Loads what a sum widget shows (ComplexInfoWidget.TYPE_INFO, kind 23): the revenue of each metric
 * in the time frame, keyed by the metric's name, and the total of all of them in the comparison
 * time frame, if one is given.
 */
class TransactionTypeCompanion(@JvmField val kind: Int, @JvmField val flags: Int) {

    suspend fun loadParts(metrics: List<*>, timeFrame: TimeRange, vsTimeFrame: TimeRange?): CalculationResult {
        // LinkedHashMap keeps the metrics' order. Two metrics with the same name keep only the
        // later revenue.
        val partsByCode = LinkedHashMap<String, Price>()
        for (metric in metrics) {
            // Every item must be a Metric2; any other item throws ClassCastException.
            val metricDefinition = metric as Metric2
            partsByCode[metricDefinition.name] = revenue(metricDefinition, timeFrame)
        }
        var vsSum: TotalEarnings? = null
        if (vsTimeFrame != null) {
            // Each metric is queried again for the comparison frame. With an empty list, the total
            // is 0.0 with a null currency.
            var sum = 0.0
            var currency: String? = null
            for (metric in metrics) {
                val price = revenue(metric as Metric2, vsTimeFrame)
                sum += price.amount
                currency = price.currencyCode
            }
            vsSum = TotalEarnings(sum, currency)
        }
        return CalculationResult(partsByCode, vsSum)
    }

    /**
     * queryRevenue either returns the result at once or suspends and resumes this continuation
     * later.
     */
    private suspend fun revenue(metric: Metric2, timeFrame: TimeRange): Price =
        suspendCoroutineUninterceptedOrReturn { Metric2.queryRevenue(metric, timeFrame, it) }
}
