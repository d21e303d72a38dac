package prefs;

import android.content.Context;

/**
 * Writes the rate prompt's values to the "TwoStageRate" shared preferences.
 */
public final class EntryWriter {
    private EntryWriter() {
    }

    /**
     * Mode 0 is MODE_PRIVATE; apply writes to disk in the background.
     */
    public static void putInt(int value, Context context, String key) {
        context.getSharedPreferences("TwoStageRate", 0).edit().putInt(key, value).apply();
    }
}
