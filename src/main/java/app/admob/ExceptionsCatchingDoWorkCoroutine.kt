package app.admob

import androidx.work.ListenableWorker.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.async
import net.garvotec.android.apps.myandroidearnings.data.sync.ExceptionsCatchingCoroutineWorker

/**
 * Runs [ExceptionsCatchingCoroutineWorker.doWorkThatCanThrowException] in [scope] and waits for its result.
 */
@OptIn(InternalCoroutinesApi::class)
suspend fun ExceptionsCatchingCoroutineWorker.exceptionsCatchingDoWorkCoroutine(scope: CoroutineScope): Result {
    // The work runs as a child of scope, so cancelling scope cancels it too.
    val deferred: Deferred<Result> = scope.async { doWorkThatCanThrowException() }

    // register a completion handler
    // false: not called when the job is only cancelling
    // true: invoked immediately if the job has already completed
    deferred.invokeOnCompletion(false, true, ExceptionReporter)
    // await rethrows any exception from the work, after the completion handler has already seen
    // it.
    return deferred.await()
}
