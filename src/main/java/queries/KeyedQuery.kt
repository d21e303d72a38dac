package queries

import app.filter.AppFilter
import app.function.Transformer
import app.reports.charts.ReportOptions
import app.reports.revenue.MetricRegistry
import net.garvotec.android.apps.myandroidearnings.data.reports.options.TimeRange

/**
 * The options of a drill-down into one country (kinds 25, 26; key: its code) or one revenue source
 * (kinds 27, 28; key: the metric's name): over the same range (25, 27) or the last 30 days (26, 28).
 */
class KeyedQuery(private val key: String, private val kind: Int) : Transformer {
    /**
     * Input other than ReportOptions fails with a ClassCastException.
     */
    override fun transform(input: Any?): Any {
        val options = input as ReportOptions
        val timeRange = if (kind == 26 || kind == 28) TimeRange.LAST_30_DAYS else options.timeRange
        // Kinds up to 26 filter by country code. Every larger kind filters by the source the key
        // names.
        return if (kind <= 26) {
            // Mask 21 (1 + 4 + 16) keeps the report, metrics and apps; range and countries are given.
            ReportOptions.`copy$default`(options, null, timeRange, null, AppFilter(setOf(key)), null, 21)
        } else {
            // Mask 25 (1 + 8 + 16) keeps the report and both filters; range and metrics are given.
            ReportOptions.`copy$default`(options, null, timeRange, setOf(MetricRegistry.sourcesByName[key]), null, null, 25)
        }
    }
}
