package mainparts

import androidx.work.WorkManager
import app.mainscreen.callbacks.NavigationCheckLambda
import kotlinx.coroutines.flow.combine
import net.garvotec.android.apps.myandroidearnings.data.sync.DataSyncWorker
import net.garvotec.android.apps.myandroidearnings.data.sync.FileProcessingWorker
import net.garvotec.android.apps.myandroidearnings.ui.mainscreen.MainActivity

/**
 * Follows the sync work for as long as the caller's scope lives: while DataSyncWorker or the work
 * it chains (tagged TAG_FILE_PROCESSING_WORKER) runs, the main screen's progress bar shows and its
 * sync menu item hides (NavigationCheckLambda, variant 0).
 */
suspend fun syncProgressFlow(activity: MainActivity) {
    val update = NavigationCheckLambda(activity, 0)
    val workManager = WorkManager.getInstance(activity)
    // combine emits only once both flows have emitted, then the joined lists on each change of
    // either; collect suspends until the caller's scope is cancelled.
    combine(
        workManager.getWorkInfosByTagFlow(DataSyncWorker::class.java.name),
        workManager.getWorkInfosByTagFlow(FileProcessingWorker.TAG_FILE_PROCESSING_WORKER),
    ) { sync, chain -> sync + chain }
        .collect { update.transform(it) }
}
