/*
 * Builds the same three-page daily revenue report as the by-app report, but grouped by country.
 * buildSections wraps two KeyedQuery objects in CountryRevenueAction entries with page types 0, 1
 * and 2 and passes them to setPages under the given title. Each row's country code serves as both
 * its group key and its group name.
 */
package revenue

import app.reports.charts.ColumnReportsFragment
import app.reports.charts.ContextMenuItem
import billing.Earnings
import queries.KeyedQuery

class DailyRevenueByCountryReport : ColumnReportsFragment() {
    fun getReportName() = "Daily revenue by country"

    fun getDimensionIndex(): Int = 11
    fun getMetricIndex(): Int = 3

    override fun buildSections(title: String, key: String) {
        val dailyRevenueTitle = "Daily revenue"
        val last30DaysDailyRevenueTitle = " - Last 30 days Daily revenue"
        val yearToYearComparisonTitle = "Year to year comparison"

        val dailyRevenueQuery = KeyedQuery(key, 25)
        val last30DaysDailyRevenueQuery = KeyedQuery(key, 26)

        // The year to year page reuses the daily revenue query
        setPages(
            title,
            ContextMenuItem(
                dailyRevenueTitle,
                CountryRevenueAction(DEFAULT_TYPE, dailyRevenueQuery, this)
            ),
            ContextMenuItem(
                last30DaysDailyRevenueTitle,
                CountryRevenueAction(1, last30DaysDailyRevenueQuery, this)
            ),
            ContextMenuItem(
                yearToYearComparisonTitle,
                CountryRevenueAction(2, dailyRevenueQuery, this)
            )
        )
    }

    override fun getGroupKey(earnings: Earnings): String? = earnings.countryCode
    /**
     * Country rows need no lookup, so appsMap is ignored and the name is the raw country code,
     * identical to the key; a null code gives a null key and a null name.
     */
    override fun getGroupName(earnings: Earnings, appsMap: Map<String, String>): String? = earnings.countryCode

    companion object {
        /**
         * Type 0 marks the plain daily revenue page; the other two pages pass the literals 1 and 2
         * directly.
         */
        const val DEFAULT_TYPE = 0
    }
}
