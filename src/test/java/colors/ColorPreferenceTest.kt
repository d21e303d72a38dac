/*
 * Opens SettingsActivity, clicks the widget colour preference and, in its dialog, picks the third
 * palette button. It then raises blue by one step and confirms, checking the selected colour, the
 * channel bars, the stored value and the summary on the way. fabs gathers the palette's buttons in
 * layout order, which is what the index 2 relies on. The main looper is idled after each step that
 * posts work, so fragments and dialogs exist before they are looked up.
 */
package colors

import android.content.DialogInterface
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceFragmentCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton
import net.garvotec.android.apps.myandroidearnings.R
import net.garvotec.android.apps.myandroidearnings.ui.settings.SettingsActivity
import net.garvotec.android.commons.colors.views.ColorTableView
import net.garvotec.android.commons.colors.views.EnhancedSeekBarView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The widget colour setting: the colour picked in its colour views is the one stored. */
@RunWith(RobolectricTestRunner::class)
class ColorPreferenceTest {
    /**
     * Depth-first in child order: buttons inside nested groups are spliced in where their group
     * stands, so index 2 is the third button in layout order.
     */
    private fun fabs(group: ViewGroup): List<FloatingActionButton> = (0 until group.childCount).flatMap {
        when (val child = group.getChildAt(it)) {
            is FloatingActionButton -> listOf(child)
            is ViewGroup -> fabs(child)
            else -> emptyList()
        }
    }

    @Test
    fun colourPickedIsReportedAndStored() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // Lets the settings fragment attach before it is searched for.
        ShadowLooper.idleMainLooper()
        // single() fails unless exactly one preference fragment is attached.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<PreferenceFragmentCompat>().single()
        val key = activity.getString(R.string.pref_widget_color)
        val preference = fragment.findPreference<ColorPreference>(key)!!

        preference.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val table = dialog.findViewById<ColorTableView>(R.id.color_table)!!
        // The third colour of the palette is Material purple 500, #9C27B0.
        val purple = ContextCompat.getColor(activity, R.color.md_purple_500)
        // Pins the resource value so the channel numbers below hold: red 0x9C, green 0x27, blue
        // 0xB0.
        assertEquals(0xFF9C27B0.toInt(), purple)
        fabs(table)[2].performClick()

        assertEquals(purple, table.selectedColor)
        val red = dialog.findViewById<EnhancedSeekBarView>(R.id.color_red)!!
        // The red channel 0x9C is 156, shown both as the bar's progress and as its text.
        assertEquals(0x9C, red.binding.seekBar.progress)
        assertEquals("156", red.binding.value.text.toString())

        // One step more of blue on the bar's plus button: #9C27B1.
        dialog.findViewById<EnhancedSeekBarView>(R.id.color_blue)!!.binding.increase.performClick()
        // Blue goes from 0xB0 to 0xB1 and the other channels stay as they were.
        assertEquals(0xFF9C27B1.toInt(), table.selectedColor)

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // The colour is stored only after the positive button, and the summary shows it as #RRGGBB
        // without alpha.
        assertEquals(0xFF9C27B1.toInt(), ColorPreferences.getColor(activity, key))
        assertEquals("#9C27B1", preference.summary.toString())
    }
}
