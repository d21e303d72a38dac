/*
 * Reads app infos on the caller's dispatcher, which is IO when reached through
 * InitViewModelSuspend. It then passes them as a list, with the view model, to LoadRowsSuspend on
 * the main thread.
 */
package app.reports.load

import android.app.Application
import app.billing3.Application as AppModel
import app.reports.charts.LoadRowsSuspend
import app.reports.charts.ReportsViewModel
import app.util.ServiceLocator
import dao.AppInfoSource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoadAccountsSuspend(viewModel: ReportsViewModel, application: Application) {
    val apps: Collection<AppModel> = ServiceLocator.get(AppInfoSource::class.java).getAppInfos()
    withContext(Dispatchers.Main) { LoadRowsSuspend(apps.toList(), viewModel, application, null).merge(this, null) }
}
