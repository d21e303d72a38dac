package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.reports.charts.ReportsCache
import app.reports.charts.ReportsViewModel
import app.util.Logger
import net.garvotec.android.apps.myandroidearnings.ui.reports.ReportsActivity

/**
 * The reports screen's receiver of the sync's refresh broadcast (kind 10): the cached rows are
 * stale, so the cache is cleared and the report on screen is shown again from the database.
 */
class ActionReceiver(private val kind: Int, private val activity: ReportsActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Logger.debug("--- Data refreshed, reloading report")
        // This is cleared first; otherwise the forced reload below could be served the stale
        // cached rows again.
        ReportsCache.clear()
        val viewModel = activity.viewModel
        val options = viewModel.options
        // With no view model set up, or no options yet, there is no report to show again, and only
        // the log line is written.
        if (viewModel.initialized && options != null) {
            // Forced and not pushed: the same options are shown again without a new back stack entry.
            ReportsViewModel.`setOptions$default`(viewModel, options, true, 0)
        }
    }
}
