package colors

import android.content.Context
import androidx.preference.PreferenceManager

/**
 * The app's colour preferences: each key's string resource with the colour it has until the user
 * picks another.
 */
object ColorPreferences {
    /**
     * Keys are the resolved strings of the resource ids.
     */
    private val defaults = LinkedHashMap<String, Int>()

    @JvmStatic
    fun init(context: Context, vararg preferences: Pair<Int, Int>) {
        // A key given again replaces its earlier default.
        for ((key, color) in preferences) defaults[context.getString(key)] = color
    }

    @JvmStatic
    fun getColor(context: Context, key: String): Int =
        PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defaults[key] ?: 0)
}
