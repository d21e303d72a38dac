/*
 * Builds the view model the reports screen asks for. Kind 0 builds a ReportsViewModel from the
 * activity's arguments; any other kind builds a DashboardViewModel with the application's billing
 * manager.
 */
package app.reports.charts

import java.util.ArrayList

import app.base.DashboardViewModel
import app.reports.revenue.Metric2 as ReportMetric
import app.reports.revenue.MetricRegistry

import net.garvotec.android.apps.myandroidearnings.MyAndroidEarningsApplication
import net.garvotec.android.apps.myandroidearnings.ui.reports.ReportsActivity

internal class ReportsViewModelFactory(private val activity: ReportsActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val application = activity.application
                val args = activity.args
                val reportType = BackstackHelper.defaultReportDescriptor
                // metricsList holds comma-separated registry codes, and every code must resolve,
                // e.g. "a,b" with b unregistered throws. Duplicate codes collapse into one entry
                // in the final set.
                val codes = activity.args.metricsList.split(",")
                val metrics = ArrayList<ReportMetric>(codes.size)

                for (code in codes) {
                    val metric = MetricRegistry.sourcesByName[code] as ReportMetric?
                        ?: throw IllegalArgumentException("Unable to find metric for code `$code`")

                    metrics.add(metric)
                }

                return ReportsViewModel(application, args.timeRange, reportType, metrics.toList().toSet())
            }
            else -> {
                val application = activity.application
                val billingManager = (activity.application as MyAndroidEarningsApplication).billingManager
                return DashboardViewModel(application, billingManager)
            }
        }
    }
}
