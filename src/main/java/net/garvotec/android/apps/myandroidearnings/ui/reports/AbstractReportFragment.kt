package net.garvotec.android.apps.myandroidearnings.ui.reports

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.billing3.Application
import app.reports.charts.ReportData
import app.reports.charts.ReportOptions
import app.reports.revenue.Metric2
import app.util.ServiceLocator
import billing.Earnings
import dao.AppInfoSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Base of the report fragments: the report's options come in the arguments ("arg.options"), and
 * the rows of its time range, metrics and filters are loaded for the fragment's callbacks. Only
 * what the raw data report calls is here yet (ReportsActivity's reports bring the rest).
 */
abstract class AbstractReportFragment(layoutId: Int) : Fragment(layoutId) {

    val options: ReportOptions
        get() = requireArguments().getParcelable<ReportOptions>("arg.options")!!

    abstract fun getTitle(): String

    /**
     * Loads the rows of every selected metric, in the options' metric order, with the apps' names
     * by package id, and hands them to [block] on the main thread while the view exists. Without
     * rows, [block] is not called (the report shows its empty state).
     */
    fun runOnLifecycle(block: (ReportData) -> Unit) {
        val options = options
        viewLifecycleOwner.lifecycleScope.launch {
            val (rows, apps) = withContext(Dispatchers.IO) {
                val apps = ServiceLocator.get(AppInfoSource::class.java).getAppInfos()
                    .associate { app: Application -> app.packageId to app.appName }
                val rows = ArrayList<Earnings>()
                for (metric in options.metrics) {
                    @Suppress("UNCHECKED_CAST")
                    rows.addAll((metric as Metric2).fetch(options.timeRange, options.countryFilter, options.appFilter) as List<Earnings>)
                }
                rows to apps
            }
            if (rows.isNotEmpty()) {
                block(ReportData(rows, options.timeRange, apps, false))
            }
        }
    }
}
