/*
 * Robolectric tests of the about screen, built each time by about() from the intent that
 * AboutTheAppActivity.createIntent makes with the AppInfo held by ServiceLocator. One test checks
 * the version line and the device id field, and checks that a click copies the id to the
 * clipboard. The other seeds two exit records in the shadow ActivityManager and opens the exit
 * reasons screen through the about screen's menu. It then lays out that screen's list and checks
 * that both records appear as rows.
 */
package net.garvotec.android.commons.appbase

import about.AppInfo
import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.util.ServiceLocator
import device.DeviceIds
import net.garvotec.android.apps.myandroidearnings.R
import net.garvotec.android.commons.appbase.activity.abouttheapp.AboutTheAppActivity
import net.garvotec.android.commons.appbase.activity.terminationreason.ExitReasonsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivityManager.ApplicationExitInfoBuilder
import org.robolectric.shadows.ShadowLooper

/** The about screen as the dashboard menu starts it, and the exit reasons its menu opens. */
@RunWith(RobolectricTestRunner::class)
class AboutTheAppTest {
    /**
     * The application context serves three roles: the intent's context, the source of
     * DeviceIds.userId and the lookup for system services.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * setup() drives the activity through create, start and resume, so its views and options menu
     * exist when it is returned.
     */
    private fun about(): AboutTheAppActivity = Robolectric.buildActivity(
        AboutTheAppActivity::class.java,
        AboutTheAppActivity.createIntent(context, ServiceLocator.get(AppInfo::class.java))
    ).setup().get()

    @Test
    fun showsVersionAndCopiesTheId() {
        val activity = about()
        // The manifest's versionName is 1.0.
        assertEquals("Version 1.0", activity.findViewById<TextView>(R.id.version).text.toString())
        // fVal is the field expected to show DeviceIds.userId, the same value the click must copy
        // below.
        val id = activity.findViewById<TextView>(R.id.fVal)
        assertEquals(DeviceIds.userId(context), id.text.toString())

        // If the click copied nothing, primaryClip is null and the !! below fails the test.
        id.performClick()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(DeviceIds.userId(context), clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun exitReasonsListShowsWhatTheHostReports() {
        // The exit records are added before the exit reasons screen is built, so they are in place
        // when it reads them.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        shadowOf(activityManager).addApplicationExitInfo(
            ApplicationExitInfoBuilder.newBuilder()
                .setReason(ApplicationExitInfo.REASON_ANR)
                .setDescription("input dispatching timed out")
                .setTimestamp(1_000L)
                .build()
        )
        shadowOf(activityManager).addApplicationExitInfo(
            ApplicationExitInfoBuilder.newBuilder()
                .setReason(ApplicationExitInfo.REASON_LOW_MEMORY)
                .setDescription("lmk")
                .setTimestamp(2_000L)
                .build()
        )

        val about = about()
        // The menu click only records the start in the shadow, and nextStartedActivity takes that
        // intent.
        shadowOf(about).clickMenuItem(R.id.exit_reasons)
        val started = shadowOf(about).nextStartedActivity
        assertEquals(ExitReasonsActivity::class.java.name, started.component!!.className)

        // The list screen is built from the very intent the menu sent, so extras set by the about
        // screen reach it.
        val exitReasons = Robolectric.buildActivity(ExitReasonsActivity::class.java, started).setup().get()
        val list = exitReasons.findViewById<RecyclerView>(R.id.process_exit_reasons_recyclerview)
        // A RecyclerView makes no child rows until it is measured and laid out, and the 4000-pixel
        // height gives the rows room.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        // Runs any work still posted to the main looper before the adapter and the children are
        // read.
        ShadowLooper.idleMainLooper()
        assertEquals(2, list.adapter!!.itemCount)
        // Each row is read as a single TextView, so a row of another view type fails the cast.
        val rows = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
        // The reason's name and its description must share one row; the row list is the failure
        // message.
        assertTrue(rows.toString(), rows.any { "Reason: ANR" in it && "input dispatching timed out" in it })
        assertTrue(rows.toString(), rows.any { "Reason: LOW_MEMORY" in it && "lmk" in it })
    }
}
