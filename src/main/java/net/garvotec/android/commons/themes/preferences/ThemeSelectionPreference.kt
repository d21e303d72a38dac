package net.garvotec.android.commons.themes.preferences

import android.content.Context
import android.util.AttributeSet
import androidx.preference.ListPreference

/**
 * The theme preference; ThemeSettingsFragment fills its themes and opens ListPreferenceDialog for it.
 */
class ThemeSelectionPreference(context: Context, attrs: AttributeSet?) : ListPreference(context, attrs)
