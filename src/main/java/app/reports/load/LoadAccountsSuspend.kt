package app.reports.load

import android.app.Application

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoadAccountsSuspend(viewModel: ReportsViewModel, application: Application) {
    // Runs on the caller's dispatcher, which is IO when reached from InitViewModelSuspend.
    val apps: Collection<AppModel> = ServiceLocator.get(AppInfoSource::class.java).getAppInfos()
    // Results are applied on Main because they update view model state.
    withContext(Dispatchers.Main) { ApplyAccountsSuspend(apps, viewModel, application) }
}
