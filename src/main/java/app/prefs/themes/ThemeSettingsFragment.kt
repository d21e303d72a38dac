/*
 * Base preference fragment for the theme ListPreference. On view creation it registers a
 * re-initialising action under the theme key. It also installs a change listener that vetoes
 * themes for which isThemeSelectable is false, and fills the list from the stored value. Theme
 * selection preferences open a ListPreferenceDialog instead of the default dialog, with the
 * paid-themes marker off. A change to the theme key in shared preferences notifies the hosting
 * activity, and subclasses can widen the selection rule by overriding isThemeSelectable.
 */
package app.prefs.themes

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.preference.ListPreference
import androidx.preference.Preference
import app.settings2.AppConstants
import app.prefs.BasePreferenceFragment
import app.prefs.dialog.ListPreferenceDialog
import app.theme.Theme
import app.theme.ThemeRegistry
import app.util.Logger
import net.garvotec.android.commons.themes.preferences.ThemeSelectionPreference

abstract class ThemeSettingsFragment : BasePreferenceFragment(0) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // registering action for the theme preference key: lists the themes again, keeping the value
        // just stored (AppConstants' copy may not have heard of the change yet)
        val action = { (findPreferenceByResId(2131952056) as ListPreference).let { initListPreference(it, it.value) } }
        val key = requireContext().getString(2131952056)
        preferenceActions.put(key, action)
        val preference = findPreferenceByResId(2131952056) as ListPreference
        // A code missing from themesByCode makes the cast fail. Returning false rejects the
        // change, so the dialog's callChangeListener leaves the old theme in place.
        preference.setOnPreferenceChangeListener { _, newValue -> isThemeSelectable(ThemeRegistry.themesByCode[newValue] as Theme) }
        initListPreference(preference, AppConstants.getString(2131952056))
    }

    final override fun onDisplayPreferenceDialog(preference: Preference) {
        val TAG: String = ListPreferenceDialog.TAG
        if (preference is ThemeSelectionPreference) {
            val key: String = preference.getKey()
            val f = ListPreferenceDialog()
            val bundle = Bundle()
            bundle.putString("key", key)
            // The dialog's requireNotNull needs this argument bundle; here the marker for paid
            // themes is turned off.
            bundle.putBoolean("ListPreferenceDialogFragment.showPaidThemesMarker", false)
            f.arguments = bundle
            f.setTargetFragment(this, 0)
            f.show(parentFragmentManager, TAG)
        } else {
            super.onDisplayPreferenceDialog(preference)
        }
    }

    open fun isThemeSelectable(theme: Theme): Boolean {
        // By default only themes that are not paid can be chosen.
        return !theme.isPaidTheme
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    final override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        super.onSharedPreferenceChanged(sharedPreferences, key)

        // notify the activity when the theme preference was changed
        if (key == getString(2131952056)) {
            Logger.d("Preference with key %s just updated, notifying calling activity", key)
            notifyActivity()
        }
    }
}
