package notifications

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import net.garvotec.android.apps.myandroidearnings.R

/**
 * The notification that shows how far a sync has come: step order of total, with the step's text.
 */
object SyncNotifications {
    @JvmStatic
    fun showProgress(context: Context, order: Int, total: Int, titleRes: Int, vararg formatArgs: Any?) {
        val manager = NotificationManagerCompat.from(context)
        // With notifications off, nothing is posted and the sync goes on.
        if (!manager.areNotificationsEnabled()) return
        val notification = NotificationCompat.Builder(context, context.getString(R.string.notification_channel_app_name_default_id))
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle(context.getString(titleRes, *formatArgs))
            .setProgress(total, order, false)
            .setOnlyAlertOnce(true)
            .setOngoing(true)
            .build()
        try {
            // A fixed id makes each step replace the previous notification.
            manager.notify(R.id.notification_data_sync, notification)
        } catch (e: SecurityException) {
            // Without the permission to post notifications the sync runs without one.
        }
    }
}
