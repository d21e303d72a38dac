package app.activity

import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.theme.ThemeRegistry

/**
 * An activity in the theme the user chose (see ThemeRegistry): with or without an action bar, on a
 * plain or a wallpaper background, with the action bar's up button where the screen has a parent.
 * It follows a change of theme made while it was in the background.
 */
abstract class ThemedActivity(
    private val homeAsUp: Boolean,
    private val wallpaper: Boolean,
    private val noActionBar: Boolean
) : AppCompatActivity(), SharedPreferences.OnSharedPreferenceChangeListener {
    private var themeResId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        themeResId = selectedThemeResId()
        // The theme must be set before super.onCreate, which builds the window's decor with it;
        // set later, the window would not take it.
        setTheme(themeResId)
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(homeAsUp)
    }

    private fun selectedThemeResId(): Int {
        val theme = ThemeRegistry.getSelectedTheme(this)
        return if (wallpaper) {
            if (noActionBar) theme.wallpaperNoActionBarThemeResId else theme.wallpaperThemeResId
        } else {
            if (noActionBar) theme.noActionBarThemeResId else theme.themeResId
        }
    }

    /** Called on pause; the theme is checked again on resume. */
    fun pauseTheme() {
        // After this, only a change made after the pause makes resumeTheme recreate; one made
        // before it is taken in without a rebuild.
        themeResId = selectedThemeResId()
    }

    /** Rebuilds the activity when the theme changed since it was created or paused. */
    fun resumeTheme() {
        if (selectedThemeResId() != themeResId) {
            recreate()
        }
    }

    /** Subclasses hear of each preference change here, before the theme is looked at. */
    open fun onPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
    }
}
