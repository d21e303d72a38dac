/*
 * Keeps an in-memory cache of preference values, keyed by Int ids and mirrored from
 * SharedPreferences. init must run first. It maps each id to its preference key string and back,
 * loads the values, and registers the change listener. Getters read only the cache and throw when
 * an id was never given a default. Putters update the cache, then write to the store. When the
 * store changes, the listener maps the key string back to its id and re-reads the value.
 */
package app.settings2

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import android.util.SparseArray
import app.function.Transformer
import app.util.Logger
import java.util.LinkedHashMap

object AppConstants : SharedPreferences.OnSharedPreferenceChangeListener {
    lateinit var sharedPreferencesInstance: SharedPreferences

    /**
     * Despite the name, this holds each id's current value, not only its default. It is sized for
     * 20 entries at the start.
     */
    @JvmField val defaults = SparseArray<Any?>(20)
    @JvmField val keyNames = SparseArray<String>()

    /**
     * This is the reverse of keyNames, so a changed key string can be turned back into its id.
     */
    @JvmField val keyResIds = LinkedHashMap<String, Int>()

    // Prefixes of keys that are changed outside this class and are not tracked in keyResIds
    @JvmField
    val prefixKeys = setOf(
        "IABTCF_",
        "showActionInNotificationArea_"
    )

    /**
     * Names each preference by its key's string, reads its stored value or else its default into
     * the cache, and keeps the cache in step with later changes.
     */
    @JvmStatic
    fun init(context: Context, defaultValues: Map<Int, Any>) {
        sharedPreferencesInstance = PreferenceManager.getDefaultSharedPreferences(context)
        for ((key, defaultValue) in defaultValues) {
            val prefKey = context.getString(key)
            keyNames.put(key, prefKey)
            keyResIds[prefKey] = key
            // A stored value wins over the default. The default's runtime type picks the reader:
            // for example, a default of 5 is read with getInt.
            defaults.put(key, readValue(sharedPreferencesInstance, prefKey, defaultValue))
        }
        // Registered last, so every id already has its key string mapped before a change can be
        // looked up.
        sharedPreferencesInstance.registerOnSharedPreferenceChangeListener(this)
    }

    @JvmStatic
    fun getBoolean(key: Int): Boolean {
        // A negative index means no value is cached for this id. The message may show null if the
        // id was never named.
        if (defaults.indexOfKey(key) < 0) {
            throw UnsupportedOperationException("Preference key ${keyNames[key]} has no defaults defined")
        }
        // This cast throws ClassCastException if the cached value is not a Boolean.
        return defaults[key] as Boolean
    }

    @JvmStatic
    fun getInt(): Int {
        // Same check and cast as the other getters, for one fixed id.
        if (defaults.indexOfKey(2131952045) < 0) {
            throw UnsupportedOperationException("Preference key ${keyNames[2131952045]} has no defaults defined")
        }
        return defaults[2131952045] as Int
    }

    @JvmStatic
    fun getLong(): Long {
        if (defaults.indexOfKey(2131952052) < 0) {
            throw UnsupportedOperationException("Preference key ${keyNames[2131952052]} has no defaults defined")
        }
        return defaults[2131952052] as Long
    }

    @JvmStatic
    fun getPreferences(): SharedPreferences {
        return sharedPreferencesInstance
    }

    @JvmStatic
    fun getString(key: Int): String {
        if (defaults.indexOfKey(key) < 0) {
            throw UnsupportedOperationException("Preference key ${keyNames[key]} has no defaults defined")
        }
        return defaults[key] as String
    }

    @JvmStatic
    fun readValue(sp: SharedPreferences, prefKey: String, defaultValue: Any?): Any? {
        return when (defaultValue) {
            is Boolean -> sp.getBoolean(prefKey, defaultValue)
            is String -> sp.getString(prefKey, defaultValue)
            is Int -> sp.getInt(prefKey, defaultValue)
            is Long -> sp.getLong(prefKey, defaultValue)
            is Float -> sp.getFloat(prefKey, defaultValue)
            // A null default returns null without reading the store.
            null -> null
            else -> throw UnsupportedOperationException("defaultValue is of unsupported class: " + defaultValue.javaClass.name)
        }
    }

    @JvmStatic
    fun putBoolean2(key: Int, value: Boolean) {
        // `!!` throws if init never mapped this id.
        val prefKey = keyNames[key]!!
        // The cache is set first, so getters see the new value at once while apply() writes later.
        defaults.put(key, value)
        sharedPreferencesInstance.edit().putBoolean(prefKey, value).apply()
    }

    @JvmStatic
    fun putString2(value: String, key: Int) {
        val prefKey = keyNames[key]!!
        defaults.put(key, value)
        sharedPreferencesInstance.edit().putString(prefKey, value).apply()
    }

    @JvmStatic
    fun passKeyName(key: Int, action: Transformer) {
        val keyName = keyNames[key]!!
        action.transform(keyName)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        if (key == null) {
            Logger.wtf("onSharedPreferenceChanged called with null key value")
            return
        }
        // A key with no id returns quietly if it matches a prefix in prefixKeys; otherwise it is
        // logged.
        val keyStringRes: Int = keyResIds.get(key) ?: run {
            for (prefixKey in prefixKeys) {
                // The match is case-sensitive, so "IABTCF_x" is skipped but "iabtcf_x" is logged.
                if (key.startsWith(prefixKey, false)) return
            }
            Logger.wtf("Unable to find keyStringRes for key $key, map is $keyResIds")
            return
        }
        // The cached value serves as both the fallback and the type that readValue switches on.
        val defaultValue = defaults[keyStringRes]
        val value = readValue(sharedPreferences, key, defaultValue)
        Logger.debug("Replacing value `%s` of `%s` with `%s`", Logger.maskSensitive(defaultValue), key, Logger.maskSensitive(value))
        defaults.put(keyStringRes, value)
    }
}
