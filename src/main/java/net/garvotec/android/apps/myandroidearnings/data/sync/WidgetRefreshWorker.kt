/*
 * Refreshes the home screen widgets as a background worker. It first asks DeltaCalculator to
 * refresh the light and dark AdSense-style widget providers, then runs WidgetDataLoader on the IO
 * dispatcher.
 */
package net.garvotec.android.apps.myandroidearnings.data.sync

import android.content.Context
import androidx.annotation.Keep
import androidx.core.app.NotificationManagerCompat
import androidx.work.WorkerParameters
import androidx.work.ListenableWorker.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import widget.DeltaCalculator
import refresh.WidgetDataLoader
import app.admob.ErrorReporter
import net.garvotec.android.apps.myandroidearnings.R
import net.garvotec.android.apps.myandroidearnings.widgets.AdSenseStyleDarkWidgetProvider
import net.garvotec.android.apps.myandroidearnings.widgets.AdSenseStyleWidgetProvider

@Keep
class WidgetRefreshWorker(
    context: Context,
    workerParameters: WorkerParameters
) : ExceptionsCatchingCoroutineWorker(context, workerParameters) {

    override suspend fun doWorkThatCanThrowException(): Result {
        return try {
            applicationContext.apply {
                // Runs on the worker's own dispatcher before the loader, and both steps receive
                // the application context.
                DeltaCalculator.refreshWidgets(
                    this,
                    AdSenseStyleWidgetProvider::class.java,
                    AdSenseStyleDarkWidgetProvider::class.java
                )
                withContext(Dispatchers.IO) { WidgetDataLoader(this@apply)() }
            }
            Result.success()
        } catch (e: Throwable) {
            // Any exception ends the run with failure, and only errors other than cancellation or
            // connection failures are passed to ErrorReporter.
            reportException(e) { ErrorReporter(e) }
            Result.failure()
        } finally {
            // Cancels the sync notification on every exit path, whether the refresh succeeded or
            // failed.
            NotificationManagerCompat.from(applicationContext).cancel(R.id.notification_data_sync)
        }
    }

    companion object
}
