package app.prefs

import android.content.DialogInterface
import androidx.preference.PreferenceDialogFragmentCompat

/**
 * Preference dialog that keeps the last button clicked where subclasses can read and set it.
 */
abstract class BasePreferenceDialog : PreferenceDialogFragmentCompat() {

    /**
     * Negative until a button is clicked, so a dialog closed without a click reads as negative.
     */
    @JvmField
    var whichButtonClicked = DialogInterface.BUTTON_NEGATIVE

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Recorded before super, so the value is already current while super handles the click.
        whichButtonClicked = which
        super.onClick(dialog, which)
    }
}
