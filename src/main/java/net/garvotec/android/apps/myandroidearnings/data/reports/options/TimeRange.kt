/*
 * Each constant turns into epoch-millisecond bounds. days works out the first and last date from
 * today, fromTimeStamp takes the start of the first date and toTimeStamp the last instant of the
 * last date, both in the system zone. Every call reads the clock again rather than caching, so the
 * bounds move with the current day. Labels come from string resources, and every range uses the
 * same chart configs.
 */
package net.garvotec.android.apps.myandroidearnings.data.reports.options

import android.content.Context
import app.filter.ChartRange
import app.reports.charts.ChartConfig
import app.reports.charts.ColumnChartConfig
import app.reports.charts.Labelled
import app.reports.charts.LineChartConfig
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters
import java.time.temporal.WeekFields
import java.util.Locale
import net.garvotec.android.apps.myandroidearnings.R

/**
 * A span of whole days in the device's time zone, counted back from today. The comparison ranges
 * (PRE_*, THE_SAME_*, YESTERDAY_A_WEEK_BEFORE) are the periods a dashboard widget sets against a
 * current one. Bounds are epoch milliseconds, both inclusive, as the reports' queries use them.
 */
enum class TimeRange(val label: Int, val vsLabel: Int) : ChartRange, Labelled {
    TODAY(R.string.time_range_today, R.string.time_range_vs_today),
    YESTERDAY(R.string.time_range_yesterday, R.string.time_range_vs_yesterday),
    YESTERDAY_A_WEEK_BEFORE(R.string.time_range_yesterday_a_week_before, R.string.time_range_vs_yesterday_a_week_before),
    THIS_WEEK(R.string.time_range_this_week, R.string.time_range_vs_this_week),
    THE_SAME_PERIOD_OF_LAST_WEEK(R.string.time_range_the_same_period_of_last_week, R.string.time_range_vs_the_same_period_of_last_week),
    LAST_SEVEN_DAYS(R.string.time_range_last_seven_days, R.string.time_range_vs_last_seven_days),
    PRE_LAST_SEVEN_DAYS(R.string.time_range_pre_last_seven_days, R.string.time_range_vs_pre_last_seven_days),
    THIS_MONTH(R.string.time_range_this_month, R.string.time_range_vs_this_month),
    THE_SAME_DAY_OF_LAST_MONTH(R.string.time_range_the_same_day_of_last_month, R.string.time_range_vs_the_same_day_of_last_month),
    LAST_MONTH(R.string.time_range_last_month, R.string.time_range_vs_last_month),
    PRE_LAST_MONTH(R.string.time_range_pre_last_month, R.string.time_range_vs_pre_last_month),
    LAST_30_DAYS(R.string.time_range_last_30_days, R.string.time_range_vs_last_30_days),
    PRE_LAST_THIRTY_DAYS(R.string.time_range_pre_last_thirty_days, R.string.time_range_vs_pre_last_thirty_days),
    LAST_60_DAYS(R.string.time_range_last_60_days, R.string.time_range_vs_last_60_days),
    LAST_90_DAYS(R.string.time_range_last_90_days, R.string.time_range_vs_last_90_days),
    LAST_180_DAYS(R.string.time_range_last_180_days, R.string.time_range_vs_last_180_days),
    LAST_365_DAYS(R.string.time_range_last_365_days, R.string.time_range_vs_last_365_days),
    THIS_YEAR(R.string.time_range_this_year, R.string.time_range_vs_this_year),
    THE_SAME_DAY_OF_PREVIOUS_YEAR(R.string.time_range_the_same_day_of_previous_year, R.string.time_range_vs_the_same_day_of_previous_year),
    LAST_YEAR(R.string.time_range_last_year, R.string.time_range_vs_last_year),
    THIS_AND_PREVIOUS_YEAR(R.string.time_range_this_and_previous_year, R.string.time_range_vs_this_and_previous_year),
    THIS_AND_TWO_YEARS_BACK(R.string.time_range_this_and_two_years_back, R.string.time_range_vs_this_and_two_years_back),
    ALL_TIME(R.string.time_range_all_time, R.string.time_range_vs_all_time);

    /**
     * The label is resolved in the caller's context, so it follows that context's locale.
     */
    override fun getLabel(context: Context): CharSequence = context.getString(label)

    /** First and last day of the range, as of today. */
    private fun days(today: LocalDate = LocalDate.now()): Pair<LocalDate, LocalDate> {
        val yesterday = today.minusDays(1)
        // The week start follows the default locale. On Wednesday 10 January 2024 it is Sunday 7
        // January in a US locale and Monday 8 January in a German one; previousOrSame keeps today
        // when today is that day.
        val weekStart = today.with(TemporalAdjusters.previousOrSame(WeekFields.of(Locale.getDefault()).firstDayOfWeek))
        val monthStart = today.withDayOfMonth(1)
        val yearStart = today.withDayOfYear(1)
        return when (this) {
            TODAY -> today to today
            YESTERDAY -> yesterday to yesterday
            YESTERDAY_A_WEEK_BEFORE -> yesterday.minusWeeks(1) to yesterday.minusWeeks(1)
            THIS_WEEK -> weekStart to today
            THE_SAME_PERIOD_OF_LAST_WEEK -> weekStart.minusWeeks(1) to today.minusWeeks(1)
            // Rolling ranges leave out today. With today on 15 March, LAST_SEVEN_DAYS is 8 to 14
            // March and PRE_LAST_SEVEN_DAYS is the seven days before it, 1 to 7 March.
            LAST_SEVEN_DAYS -> today.minusDays(7) to yesterday
            PRE_LAST_SEVEN_DAYS -> today.minusDays(14) to today.minusDays(8)
            THIS_MONTH -> monthStart to today
            // minusMonths clamps to the shorter month's last day, so on 31 March 2024 this range
            // runs from 1 to 29 February.
            THE_SAME_DAY_OF_LAST_MONTH -> monthStart.minusMonths(1) to today.minusMonths(1)
            // This is the whole previous calendar month: in March 2024 it is 1 to 29 February, and
            // PRE_LAST_MONTH is 1 to 31 January.
            LAST_MONTH -> monthStart.minusMonths(1) to monthStart.minusDays(1)
            PRE_LAST_MONTH -> monthStart.minusMonths(2) to monthStart.minusMonths(1).minusDays(1)
            LAST_30_DAYS -> today.minusDays(30) to yesterday
            // Like the current range, this spans 30 days and ends the day before LAST_30_DAYS
            // (today minus 30) begins.
            PRE_LAST_THIRTY_DAYS -> today.minusDays(60) to today.minusDays(31)
            LAST_60_DAYS -> today.minusDays(60) to yesterday
            // Each LAST_N_DAYS range spans exactly N days, from today minus N through yesterday.
            LAST_90_DAYS -> today.minusDays(90) to yesterday
            LAST_180_DAYS -> today.minusDays(180) to yesterday
            LAST_365_DAYS -> today.minusDays(365) to yesterday
            THIS_YEAR -> yearStart to today
            // On 29 February, minusYears clamps to 28 February, so this range ends on that day of
            // the previous year.
            THE_SAME_DAY_OF_PREVIOUS_YEAR -> yearStart.minusYears(1) to today.minusYears(1)
            LAST_YEAR -> yearStart.minusYears(1) to yearStart.minusDays(1)
            THIS_AND_PREVIOUS_YEAR -> yearStart.minusYears(1) to today
            THIS_AND_TWO_YEARS_BACK -> yearStart.minusYears(2) to today
            // Only toTimeStamp uses this start date; fromTimeStamp returns 0 for ALL_TIME
            // directly. Local midnight of 1 January 1970 east of UTC would come out as a negative
            // time.
            ALL_TIME -> LocalDate.of(1970, 1, 1) to today
        }
    }

    override fun fromTimeStamp(): Long =
        if (this == ALL_TIME) 0L else days().first.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    override fun toTimeStamp(): Long =
        LocalDateTime.of(days().second, LocalTime.MAX).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /**
     * This is decided by constant, not by the computed dates. THIS_WEEK on the week's first day
     * also spans one date, yet it returns false.
     */
    override fun isSingleDay(): Boolean = this == TODAY || this == YESTERDAY || this == YESTERDAY_A_WEEK_BEFORE

    /** The report charts: a column chart and a line chart. */
    override fun getBottomAxisConfig(): ChartConfig = ColumnChartConfig.COLUMN

    /**
     * The line chart goes on the top axis and the column chart on the bottom one, whatever the
     * range.
     */
    override fun getTopAxisConfig(): ChartConfig = LineChartConfig.LINE
}
