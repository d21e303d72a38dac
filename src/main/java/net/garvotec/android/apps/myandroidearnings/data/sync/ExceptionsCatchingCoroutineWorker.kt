package net.garvotec.android.apps.myandroidearnings.data.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.ListenableWorker.Result
import app.admob.exceptionsCatchingDoWorkCoroutine
import kotlinx.coroutines.coroutineScope
import app.util.Logger
import java.net.ConnectException
import java.util.concurrent.CancellationException

/**
 * Coroutine worker that reports unhandled exceptions
 */
abstract class ExceptionsCatchingCoroutineWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Gets called whenever [doWorkThatCanThrowException] throws an exception. If the exception was a [CancellationException]
     * or [ConnectException], it's not reported, otherwise [errorReportingBlock] is invoked to report it.
     */
    fun reportException(
        e: Throwable,
        errorReportingBlock: () -> Unit
    ) {
        // Cancellation and connection failures are only logged, so offline runs and stopped work
        // do not show up in error reports.
        when (e) {
            is CancellationException,
            is ConnectException -> Logger.log("Cancellation/Connect/... exception is not an error worth to be reported")
            else -> errorReportingBlock()
        }
    }

    /**
     * Implement to actually run background work.
     */
    abstract suspend fun doWorkThatCanThrowException(): Result

    /**
     * Calls [doWorkThatCanThrowException] and reports unhandled exceptions.
     */
    override suspend fun doWork(): Result = coroutineScope {
        // coroutineScope makes the wrapper's child coroutines finish, or fail, before doWork
        // returns.
        exceptionsCatchingDoWorkCoroutine(this)
    }
}
