/*
 * Charts earnings as one series: every row gets the same series name "X", and values are labelled
 * with the revenue string resource.
 */
package revenue

import app.reports.charts.ChartFragment
import billing.Earnings
import net.garvotec.android.apps.myandroidearnings.R

class DailyRevenueFragment : ChartFragment() {
    fun getReportName() = "Daily revenue fragment"

    override fun getSeriesName(earnings: Earnings): String = "X"

    override fun getValueLabel(earnings: Earnings): String = getString(R.string.revenue)
}
