package app.revenue2

import app.reports.charts.ContextMenuItem
import app.reports.charts.PieChartFragment
import app.revenuefilters.RevenueKeyFilter
import billing.Earnings

class RevenueSourcesFragment : PieChartFragment(null) {
    override val fragmentName: String
        get() = "Revenue sources fragment"

    override fun drillDown(title: String, key: String) {
        // Filter mode 1 backs daily views and mode 2 the last-30-days view; the first and third
        // menu items share one filter instance.
        val dailyFilter = RevenueKeyFilter(key, 1)
        val lastMonthFilter = RevenueKeyFilter(key, 2)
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

    override fun numberOfRows(): Int {
        return 2
    }

    override fun getRangeName(report: Earnings): String {
        // Range names come from the product's order id, so slices with the same order id get the
        // same label.
        return report.product.product.orderId
    }

    override fun getDetailLabel(report: Earnings, values: Map<*, *>): String {
        return translate(report.product.product.status)
    }

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }
}
