package app.prefs

import android.app.Activity
import android.content.SharedPreferences
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.theme.Theme
import app.theme.ThemeRegistry

/**
 * Preference screen that finds its preferences by the string resource of their key, runs the
 * action registered for a key when that preference changes, and tells the calling activity of a
 * change.
 */
abstract class BasePreferenceFragment(defaultsMask: Int) : PreferenceFragmentCompat(),
    SharedPreferences.OnSharedPreferenceChangeListener {

    /** Actions run when the preference under the key changes. */
    val preferenceActions = HashMap<String, () -> Unit>()

    /**
     * Null when no preference with that key is on this screen.
     */
    fun findPreferenceByResId(keyResId: Int): Preference? = findPreference(getString(keyResId))

    /**
     * Throws IllegalArgumentException naming the key's text, for preferences the screen must have.
     */
    fun requirePreference(keyResId: Int): Preference =
        requireNotNull(findPreferenceByResId(keyResId)) { "Preference ${getString(keyResId)} not found" }

    /** Lists the themes this device supports (names as entries, codes as values) and selects the value. */
    fun initListPreference(preference: ListPreference, value: String) {
        val themes = ThemeRegistry.getCompatibleThemes()
        // Entries and values come from the same map's values and keys, so index i of both is the
        // same theme.
        preference.entries = themes.values.map { getString((it as Theme).themeName) }.toTypedArray()
        preference.entryValues = themes.keys.map { it.toString() }.toTypedArray()
        // When value is not one of the theme codes, no entry is shown as checked.
        preference.value = value
    }

    /** Tells the activity that started the settings that a setting changed. */
    fun notifyActivity() {
        // Nothing is set while the fragment has no activity.
        activity?.setResult(Activity.RESULT_OK)
    }

    override fun onResume() {
        super.onResume()
        // The listener is registered only while resumed and paired with onPause, so changes made
        // while paused run no action.
        preferenceManager.sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onPause() {
        // Unregistered before super.onPause, which mirrors the order used in onResume.
        preferenceManager.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
        super.onPause()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // A key with no registered action, or a null key, does nothing.
        preferenceActions[key]?.invoke()
    }
}
