/*
 * Gives a list preference human-readable labels built from its locale tag values, and applies the
 * picked tag as the app's locales as soon as it is chosen.
 */
package net.garvotec.android.commons.i18n.preferences

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.preference.ListPreference
import net.garvotec.android.commons.i18n.R
import app.util.LocaleParser

class LocalesPreference(context: Context, attrs: AttributeSet) : ListPreference(context, attrs) {
    init {
        // A null or blank tag gets the default-language string; a tag the parser cannot read falls
        // back to the device's first system locale.
        entries = getEntryValues() ?.map<CharSequence?, String?> { optLocaleTag: CharSequence? ->
            optLocaleTag.takeUnless { if (it != null) it.isBlank() else true } ?.let {
                (LocaleParser .parseLocale(it) ?: Resources .getSystem().configuration.locales[0]) .let {
                    // Each locale is named in its own language, with the first character
                    // upper-cased, so "français" is shown as "Français".
                    it.getDisplayName(it).let { name -> "${name[0].uppercaseChar()}${name.substring(1)}" }
                }
            } ?: context .getString(R .string .message_default_language)
        } ?.toTypedArray() ?: arrayOf()
        // The chosen language applies to the app at once; the blank tag is the device's language again.
        setOnPreferenceChangeListener { _, tag -> AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(tag as String)); true }
    }
}
