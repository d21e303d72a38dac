/*
 * Starts view-model setup by loading accounts on the IO dispatcher, suspending until that
 * finishes.
 */
package app.reports.load

import android.app.Application
import app.reports.charts.ReportsViewModel
import app.util.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun InitViewModelSuspend(viewModel: ReportsViewModel, application: Application) {
    Logger.debug("--- Initializing view model")
    withContext(Dispatchers.IO) { LoadAccountsSuspend(viewModel, application) }
}
