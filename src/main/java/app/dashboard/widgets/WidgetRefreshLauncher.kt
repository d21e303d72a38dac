package app.dashboard.widgets

import kotlinx.coroutines.CoroutineScope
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

/** The widgets' data load as the coroutine body that DashboardViewModel.refresh launches. */
fun widgetDataLoader(viewModel: DashboardViewModel): suspend CoroutineScope.() -> Unit = { WidgetDataLoader(viewModel).load() }
