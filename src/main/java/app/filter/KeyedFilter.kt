package app.filter

import app.function.Transformer
import app.reports.charts.ReportOptions
import net.garvotec.android.apps.myandroidearnings.data.reports.options.TimeRange

/**
 * The options of a drill-down into one app (key: its package, title: its name): only that app, over
 * the same range (kinds 6 and 8) or over the last 30 days (kinds 7 and 9).
 */
class KeyedFilter(private val key: String, private val kind: Int, private val title: String) : Transformer {
    override fun transform(input: Any?): Any {
        val options = input as ReportOptions
        // Only parity decides, so any odd kind switches to the last 30 days.
        val timeRange = if (kind % 2 == 1) TimeRange.LAST_30_DAYS else options.timeRange
        // Mask 5 (1 + 4) keeps the report and metrics; range, countries and the app are given.
        return ReportOptions.`copy$default`(options, null, timeRange, null, options.appFilter, CountryFilter(mapOf(key to title)), 5)
    }
}
