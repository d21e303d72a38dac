package app.dashboard.widgets

import dao.CloudConfig
import app.util.ServiceLocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class WidgetRefreshCheck(private val viewModel: DashboardViewModel) {
    suspend fun check() {
        val cloudConfig = ServiceLocator.get(CloudConfig::class.java)
        val lastKnownSoF = cloudConfig.getLastUpdateTime()
        // refresh when nothing is known yet or the last value is too old
        if (lastKnownSoF == null || lastKnownSoF < System.currentTimeMillis() - DashboardViewModel.REFRESH_INTERVAL) {
            // The refresh runs on the main thread even when the check is called from a background
            // dispatcher.
            withContext(Dispatchers.Main) { viewModel.refresh() }
        }
    }
}
