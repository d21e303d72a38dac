package net.garvotec.android.commons.appbase.activity.sendlog

import about.AppInfo
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.util.ServiceLocator
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import device.DeviceIds
import net.garvotec.android.apps.myandroidearnings.R

/** The developers' address, from the app's [AppInfo]. */
val SUPPORT_EMAIL: String
    get() = ServiceLocator.get(AppInfo::class.java).contactEmail

/** Reads the app's version. */
class SettingsHelper(private val context: Context) {
    /**
     * versionName may be null, so "?" is shown instead.
     */
    fun getVersionName(): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "?"
}

/**
 * A new helper is built on every access, so it holds no state.
 */
val Context.settingsHelper: SettingsHelper
    get() = SettingsHelper(this)

/**
 * Reports this exception to Crashlytics with the log lines collected before it and sends the
 * reports now; then a dialog tells the user the id that the reports carry, with a button that
 * writes an email to [SUPPORT_EMAIL] naming it.
 */
fun reportWithLogCollectionAndShowSendLogDialog(activity: Activity, throwable: Throwable) {
    val crashlytics = FirebaseCrashlytics.getInstance()
    // The exception is recorded first, so the upload below includes it.
    crashlytics.recordException(throwable)
    // Sends queued reports now instead of at a later launch.
    crashlytics.sendUnsentReports()
    // The same id goes into the dialog and the email body, so the developers can match the mail to
    // the reports.
    val id = DeviceIds.userId(activity)
    val email = SUPPORT_EMAIL
    MaterialAlertDialogBuilder(activity)
        .setTitle(R.string.send_log_dialog_title)
        .setMessage(activity.getString(R.string.send_log_dialog_message, email, id))
        .setPositiveButton(R.string.send_log_dialog_email) { _, _ ->
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
                .putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.send_log_send_debug_log_to_developers))
                .putExtra(Intent.EXTRA_TEXT, id)
            // A chooser is started even when no email app exists, so startActivity does not throw
            // for a missing handler.
            activity.startActivity(Intent.createChooser(intent, null))
        }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}
