package binding;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * Stand-in: Room's androidx.room.util.CursorUtil under the shrunk name the app's code calls, with
 * the members called. Each member hands on to CursorUtil.
 */
public final class PreviewTextBinder {
    private PreviewTextBinder() {
    }

    /** CursorUtil.getColumnIndexOrThrow. */
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
