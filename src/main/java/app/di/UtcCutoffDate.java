/*
 * Builds one shared Calendar at class load, pinned to UTC midnight of a fixed day; field 14 is
 * Calendar.MILLISECOND, zeroed so no leftover milliseconds from the current time remain.
 */
package app.di;

import java.util.Calendar;
import java.util.TimeZone;

public abstract class UtcCutoffDate {
    public static final Calendar UTC_CUTOFF;

    static {
        Calendar instance = Calendar.getInstance();
        instance.setTimeZone(TimeZone.getTimeZone("UTC"));
        instance.set(2021, 6, 1, 0, 0, 0);
        instance.set(14, 0);
        UTC_CUTOFF = instance;
    }
}
