/*
 * Builds the three-page daily revenue report grouped by revenue source instead of by app or
 * country. buildSections wraps two KeyedQuery objects in SourceRevenueAction entries for setPages,
 * and the year to year page takes the first query again. Each row falls into one of at most two
 * groups, decided only by its product type.
 */
package revenue

import app.reports.charts.ColumnReportsFragment
import app.reports.charts.ContextMenuItem
import billing.Earnings
import queries.KeyedQuery
import app.reports.revenue.MetricKind
import app.reports.revenue.MetricType
import model.ProductType

class DailyRevenueBySourceReport : ColumnReportsFragment() {
    fun getReportName() = "Daily revenue by source"

    override fun buildSections(title: String, key: String) {
        val dailyRevenueTitle = "Daily revenue"
        val last30DaysDailyRevenueTitle = " - Last 30 days Daily revenue"
        val yearToYearComparisonTitle = "Year to year comparison"

        val dailyRevenueQuery = KeyedQuery(key, 27)
        val last30DaysDailyRevenueQuery = KeyedQuery(key, 28)

        // The year to year page reuses the daily revenue query
        setPages(
            title,
            ContextMenuItem(
                dailyRevenueTitle,
                SourceRevenueAction(DEFAULT_TYPE, dailyRevenueQuery, this)
            ),
            ContextMenuItem(
                last30DaysDailyRevenueTitle,
                SourceRevenueAction(1, last30DaysDailyRevenueQuery, this)
            ),
            ContextMenuItem(
                yearToYearComparisonTitle,
                SourceRevenueAction(2, dailyRevenueQuery, this)
            )
        )
    }

    // The source of a row is its product's: ad units earn through AdMob, the rest on Google Play.
    override fun getGroupKey(earnings: Earnings): String? =
        (if (earnings.product.productType == ProductType.AD_UNIT) MetricType.ADMOB else MetricKind.GOOGLE_PLAY).name
    /**
     * This uses the same product-type test as getGroupKey, so a key and its label always agree.
     * For example, an AD_UNIT row gets MetricType.ADMOB's name as key and its label as name, and
     * any other type gets MetricKind.GOOGLE_PLAY's.
     */
    override fun getGroupName(earnings: Earnings, appsMap: Map<String, String>): String? =
        (if (earnings.product.productType == ProductType.AD_UNIT) MetricType.ADMOB else MetricKind.GOOGLE_PLAY).label

    companion object {
        /**
         * Page type for the first entry only; types 1 and 2 are written inline in buildSections.
         */
        const val DEFAULT_TYPE = 0
    }
}
