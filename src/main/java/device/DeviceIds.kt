package device

import android.content.Context
import java.util.UUID

/**
 * An id for this install, made once and kept in the app's preferences; it names the user in crash
 * reports without naming the person.
 */
object DeviceIds {
    private const val PREFS = "device_ids"
    private const val KEY_USER_ID = "user_id"

    @JvmStatic
    fun userId(context: Context): String {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // The first call makes a random UUID and stores it; later calls return the stored one.
        // apply() writes in the background.
        return prefs.getString(KEY_USER_ID, null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString(KEY_USER_ID, it).apply()
        }
    }
}
