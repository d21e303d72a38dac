package app.dashboard.widgets

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class WidgetRefreshLauncher(private val viewModel: DashboardViewModel) {
    suspend fun launch() {
        // Reading the cloud config happens off the main thread; the check itself switches back for
        // the refresh.
        withContext(Dispatchers.IO) {
            WidgetRefreshCheck(viewModel).check()
        }
    }
}
