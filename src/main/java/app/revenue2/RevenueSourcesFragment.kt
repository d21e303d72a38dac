package app.revenue2

import app.reports.charts.ContextMenuItem
import app.reports.charts.PieChartFragment
import queries.KeyedQuery as RevenueKeyFilter
import revenue.SourceRevenueAction as RevenueSourceLambda
import app.reports.revenue.MetricKind
import app.reports.revenue.MetricType
import billing.Earnings
import model.ProductType

class RevenueSourcesFragment : PieChartFragment() {
    val fragmentName: String
        get() = "Revenue sources fragment"

    override fun drillDown(title: String, key: String) {
        // Query 27 backs daily views and 28 the last-30-days view; the first and third menu items
        // share one filter instance.
        val dailyFilter = RevenueKeyFilter(key, 27)
        val lastMonthFilter = RevenueKeyFilter(key, 28)
        // The first argument to RevenueSourceLambda picks which menu action runs, matching the
        // item order 0, 1, 2.
        showContextMenu(
            title, arrayOf(
                ContextMenuItem(
                    "Daily revenue",
                    RevenueSourceLambda(0, dailyFilter, this)
                ),
                ContextMenuItem(
                    " - Last 30 days Daily revenue",
                    RevenueSourceLambda(1, lastMonthFilter, this)
                ),
                // the year-to-year item shares the daily filter
                ContextMenuItem(
                    "Year to year comparison",
                    RevenueSourceLambda(2, dailyFilter, this)
                )
            )
        )
    }

    override val rowCount: Int
        get() = 2

    override fun getSeriesName(report: Earnings): String {
        // A row's source is its product's: ad units earn through AdMob, the rest on Google Play.
        return (if (report.product.productType == ProductType.AD_UNIT) MetricType.ADMOB else MetricKind.GOOGLE_PLAY).name
    }

    override fun getDetailLabel(report: Earnings, values: MutableMap<String, String>): String {
        return (if (report.product.productType == ProductType.AD_UNIT) MetricType.ADMOB else MetricKind.GOOGLE_PLAY).label
    }

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }
}
