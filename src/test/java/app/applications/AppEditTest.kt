/*
 * Robolectric test of the apps edit screen: two apps are inserted out of name order, the list's
 * first row must show Alpha, and tapping it opens a rename dialog whose positive button is off for
 * empty text and on otherwise; confirming writes the new name to the database.
 */
package app.applications

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.billing3.Application
import app.util.ServiceLocator
import com.google.android.material.textfield.TextInputEditText
import dao.AppInfoSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import model.AdNetwork
import net.garvotec.android.apps.myandroidearnings.R
import net.garvotec.android.apps.myandroidearnings.ui.appsedit.AppEditActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Apps edit: the apps of the database by name, and a rename saved back to the database. */
@RunWith(RobolectricTestRunner::class)
class AppEditTest {
    /**
     * Lets main-looper tasks and background database work finish: 30 rounds of idling the main
     * looper, each followed by a 20 ms sleep, about 600 ms in all.
     */
    private fun settle() = repeat(30) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }

    @Test
    fun renameIsSavedAndNeedsAName() {
        val apps = ServiceLocator.get(AppInfoSource::class.java)
        // Blocking inserts on the IO dispatcher, so both rows exist before the activity starts;
        // Beta goes in first, so only sorting puts Alpha at position 0.
        runBlocking(Dispatchers.IO) {
            apps.insert(Application("com.example.b", "Beta", 1L, AdNetwork.EARNINGS_REPORT))
            apps.insert(Application("com.example.a", "Alpha", 1L, AdNetwork.EARNINGS_REPORT))
        }
        val activity = Robolectric.buildActivity(AppEditActivity::class.java).setup().get()
        settle()
        val list = activity.findViewById<RecyclerView>(R.id.loaded)
        // A layout pass at 1000 by 2000 pixels creates the list's view holders; without it the
        // holder lookup gives null and the !! fails.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Alpha", first.findViewById<TextView>(2131296377).text.toString())

        first.performClick()
        settle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val input = dialog.findViewById<TextInputEditText>(R.id.input)!!
        input.setText("")
        assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled)
        input.setText("Alpha Pro")
        assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals("Alpha Pro", runBlocking(Dispatchers.IO) { apps.findByPackageId("com.example.a")!!.appName })
    }
}
