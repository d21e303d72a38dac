/*
 * Builds a three-page column report of daily revenue grouped by app. buildSections turns the key
 * and title into two KeyedFilter queries and hands setPages one context-menu entry per page, each
 * wrapping an AppRevenueAction with page type 0, 1 or 2. Rows are grouped by their product's
 * package id and named through the app map.
 */
package revenue

import app.reports.charts.ColumnReportsFragment
import app.reports.charts.ContextMenuItem
import billing.Earnings
import app.filter.KeyedFilter

class DailyRevenueByAppReport : ColumnReportsFragment() {
    fun getReportName() = "Daily revenue by app"

    override fun buildSections(title: String, key: String) {
        val dailyRevenueTitle = "Daily revenue"
        val last30DaysDailyRevenueTitle = " - Last 30 days Daily revenue"
        val yearToYearComparisonTitle = "Year to year comparison"

        val dailyRevenueQuery = KeyedFilter(key, 6, title)
        val last30DaysDailyRevenueQuery = KeyedFilter(key, 7, title)

        // The year to year page reuses the daily revenue query
        setPages(
            title,
            ContextMenuItem(
                dailyRevenueTitle,
                AppRevenueAction(DEFAULT_TYPE, dailyRevenueQuery, this)
            ),
            ContextMenuItem(
                last30DaysDailyRevenueTitle,
                AppRevenueAction(1, last30DaysDailyRevenueQuery, this)
            ),
            ContextMenuItem(
                yearToYearComparisonTitle,
                AppRevenueAction(2, dailyRevenueQuery, this)
            )
        )
    }

    override fun getGroupKey(earnings: Earnings): String? = earnings.product.packageId
    /**
     * The name is looked up in appsMap by the same package id that getGroupKey returns, so a
     * package missing from the map gets a null name.
     */
    override fun getGroupName(earnings: Earnings, appsMap: Map<String, String>): String? = appsMap[earnings.product.packageId]

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
