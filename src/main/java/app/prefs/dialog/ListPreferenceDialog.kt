/*
 * Shows a single-choice theme dialog for a ListPreference and writes the chosen entry value back
 * to it. onCreate takes the selected index and entry values from the preference on first creation,
 * or from the saved bundle after recreation, and onSaveInstanceState stores them again.
 * onPrepareDialogBuilder fills the list from ThemeRegistry at the current index. onDialogClosed
 * turns selectedIndex into an entry value. The same index picks both the adapter row and the value
 * written back. onDismiss raises a flag so that a close after dismissal counts as positive only if
 * the positive button was clicked.
 */
package app.prefs.dialog

import android.content.DialogInterface
import android.os.Bundle
import androidx.preference.ListPreference
import app.prefs.BasePreferenceDialog
import app.settings.TaggedClickListener
import app.theme.ThemeRegistry
import androidx.appcompat.app.AlertDialog

class ListPreferenceDialog : BasePreferenceDialog() {

    /**
     * Holds -1 when the preference's current value is not among its entry values
     * (findIndexOfValue), and that value suppresses any write in onDialogClosed.
     */
    @JvmField
    var selectedIndex = 0
    private lateinit var mEntryValues: Array<CharSequence>
    private var dismissed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val preference = getPreference() as ListPreference
            selectedIndex = preference.findIndexOfValue(preference.value)
            mEntryValues = preference.entryValues
        } else {
            // A bundle without the index falls back to 0, the first entry.
            selectedIndex = savedInstanceState.getInt("ListPreferenceDialogFragment.index", 0)
            // A saved bundle that lacks the entry values throws here.
            mEntryValues = savedInstanceState.getCharSequenceArray("ListPreferenceDialogFragment.entryValues")!!
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("ListPreferenceDialogFragment.index", selectedIndex)
        outState.putCharSequenceArray("ListPreferenceDialogFragment.entryValues", mEntryValues)
    }

    override fun onDialogClosed(positiveResult: Boolean) {
        var result = positiveResult
        // after a dismissal only a click on the positive button counts as a positive result
        if (dismissed) {
            result = false
            dismissed = false
            if (whichButtonClicked == DialogInterface.BUTTON_POSITIVE) {
                result = true
            }
        }

        val preference = getPreference() as ListPreference
        if (result && selectedIndex >= 0) {
            val value = mEntryValues[selectedIndex].toString()
            // If a change listener returns false, for example the theme fragment rejecting a paid
            // theme, the stored value stays unchanged.
            if (preference.callChangeListener(value)) {
                preference.value = value
            }
        }
    }

    override fun onPrepareDialogBuilder(builder: AlertDialog.Builder) {
        super.onPrepareDialogBuilder(builder)
        val themeMap = ThemeRegistry.getCompatibleThemes()
        val themes = themeMap.values.toTypedArray()
        val showPaidThemesMarker = arguments?.getBoolean("ListPreferenceDialogFragment.showPaidThemesMarker")
        // Bundle.getBoolean gives false for a missing key, so this check fails only when the
        // fragment has no arguments at all.
        requireNotNull(showPaidThemesMarker) {
            "Fragment is not created using newIntent()".toString()
        }
        builder.setSingleChoiceItems(ThemeListAdapter(requireContext(), themes, showPaidThemesMarker), selectedIndex, TaggedClickListener(2, this))
        builder.setPositiveButton(null, null)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // PreferenceDialogFragmentCompat.onDismiss calls onDialogClosed, so the flag must be set
        // before super for that call to see it.
        dismissed = true
        super.onDismiss(dialog)
    }

    companion object {
        @JvmField
        val TAG: String = ListPreferenceDialog::class.java.getName()
    }
}
