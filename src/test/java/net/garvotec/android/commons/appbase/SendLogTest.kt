/*
 * Robolectric test of the send-log path. The about screen's menu item starts SendLogActivity,
 * whose send button opens a dialog, and the dialog's positive button starts a chooser around a
 * mail intent. Each screen is built from the intent the previous one started. The main looper is
 * idled after each click so the dialog or the start has happened before it is read. The device id
 * from DeviceIds and the contact address from AppInfo are the expected values throughout.
 */
package net.garvotec.android.commons.appbase

import about.AppInfo
import android.content.DialogInterface
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.util.ServiceLocator
import device.DeviceIds
import net.garvotec.android.apps.myandroidearnings.R
import net.garvotec.android.commons.appbase.activity.abouttheapp.AboutTheAppActivity
import net.garvotec.android.commons.appbase.activity.sendlog.SendLogActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Sending the log from the about screen's menu: the report's id is shown and can be mailed. */
@RunWith(RobolectricTestRunner::class)
class SendLogTest {
    @Test
    fun sendLogShowsTheIdAndWritesTheEmail() {
        val appInfo = ServiceLocator.get(AppInfo::class.java)
        val about = Robolectric.buildActivity(
            AboutTheAppActivity::class.java,
            AboutTheAppActivity.createIntent(RuntimeEnvironment.getApplication(), appInfo)
        ).setup().get()
        // The menu click records the start, and the send-log screen is then built by hand from
        // that intent.
        shadowOf(about).clickMenuItem(R.id.options_menu_item_send_logs)
        val started = shadowOf(about).nextStartedActivity
        val activity = Robolectric.buildActivity(SendLogActivity::class.java, started).setup().get()

        activity.findViewById<Button>(R.id.btnSend).performClick()
        ShadowLooper.idleMainLooper()
        // The latest dialog is the one the send button opened; the cast fails if it is not an
        // AppCompat AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        val id = DeviceIds.userId(activity)
        // Both the id and the address must appear in the message, and the message is shown if the
        // check fails.
        assertTrue(message, message.contains(id) && message.contains(appInfo.contactEmail))

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // The chooser is started by the send-log activity, so that activity's shadow records it,
        // not the about screen's.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val email = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        // ACTION_SENDTO with a mailto: address offers mail apps only, and the body must equal the
        // id exactly.
        assertEquals("mailto:" + appInfo.contactEmail, email.dataString)
        assertEquals(id, email.getStringExtra(Intent.EXTRA_TEXT))
    }
}
