package mainparts

import androidx.work.WorkManager
import app.mainscreen.callbacks.NavigationCheckLambda
import net.garvotec.android.apps.myandroidearnings.data.sync.DataSyncWorker
import net.garvotec.android.apps.myandroidearnings.ui.mainscreen.MainActivity

/**
 * Follows the sync work for as long as the caller's scope lives: while a DataSyncWorker runs, the
 * main screen's progress bar shows and its sync menu item hides (NavigationCheckLambda, variant 0).
 */
suspend fun syncProgressFlow(activity: MainActivity) {
    val update = NavigationCheckLambda(activity, 0)
    WorkManager.getInstance(activity).getWorkInfosByTagFlow(DataSyncWorker::class.java.name)
        .collect { update.transform(it) }
}
