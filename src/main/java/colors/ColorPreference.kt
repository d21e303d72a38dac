/*
 * Edits one stored colour in a dialog. color() reads the current value, show() spreads a colour
 * over the palette and the three bars, and each bar change rebuilds the colour from all three. The
 * local variable picked is shared by these callbacks and the OK button, so OK stores whatever was
 * shown last, while cancel drops it.
 */
package colors

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.preference.Preference
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import net.garvotec.android.apps.myandroidearnings.R
import net.garvotec.android.commons.colors.views.ColorTableView
import net.garvotec.android.commons.colors.views.EnhancedSeekBarView

/**
 * A colour setting of [ColorPreferences] (its key, its default there): a click opens the colour
 * views, the palette and a bar for each of red, green and blue; OK stores the colour they show.
 * The summary is the colour as #RRGGBB.
 */
class ColorPreference(context: Context, attrs: AttributeSet?) : Preference(context, attrs) {

    /**
     * Falls back to the default that ColorPreferences.init registered for this key, or 0 when none
     * was registered.
     */
    private fun color(): Int = ColorPreferences.getColor(context, key)

    override fun onAttached() {
        super.onAttached()
        summary = hex(color())
    }

    override fun onClick() {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_color_picker, null, false)
        val table = view.findViewById<ColorTableView>(R.id.color_table)
        val bars = listOf(R.id.color_red, R.id.color_green, R.id.color_blue).map { view.findViewById<EnhancedSeekBarView>(it) }
        var picked = color()

        // Splits the colour into channels, so 0xFF3366CC sets the red, green and blue bars to 51,
        // 102 and 204.
        fun show(color: Int) {
            picked = color
            table.selectedColor = color
            bars[0].binding.seekBar.progress = Color.red(color)
            bars[1].binding.seekBar.progress = Color.green(color)
            bars[2].binding.seekBar.progress = Color.blue(color)
        }
        show(picked)
        table.onColorSelectedCallback = { show(it) }
        for (bar in bars) {
            // Color.rgb makes the rebuilt colour fully opaque, whatever alpha the palette colour
            // had.
            bar.onProgressChangedCallback = { progress ->
                picked = Color.rgb(bars[0].binding.seekBar.progress, bars[1].binding.seekBar.progress, bars[2].binding.seekBar.progress)
                table.selectedColor = picked
                progress.toString()
            }
        }

        MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setView(view)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                if (callChangeListener(picked)) {
                    // Reached only when the change listener accepts the colour. A refusal leaves
                    // both the stored value and the summary as they were.
                    persistInt(picked)
                    summary = hex(picked)
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * The mask drops alpha and %06X pads to six hex digits, so 0xFF0000FF becomes #0000FF.
     */
    private fun hex(color: Int) = String.format("#%06X", color and 0xFFFFFF)
}
