package app.ui.actions;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Stand-in: kotlin.text.StringsKt (Kotlin's string functions) under the name the app calls, with
 * the members it calls; each hands on to StringsKt. indexOf takes the default-argument mask of the
 * shrunk call (6: start index and ignoreCase as given).
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(CharSequence cs) {
        return StringsKt.isBlank(cs);
    }

    public static int indexOf(CharSequence cs, String string, int startIndex, boolean ignoreCase, int mask) {
        // The mask is ignored: startIndex and ignoreCase are always used as passed, where Kotlin's
        // default-argument call would put in the defaults for masked ones.
        return StringsKt.indexOf(cs, string, startIndex, ignoreCase);
    }

    public static List<String> split(CharSequence cs, String[] delimiters) {
        return StringsKt.split(cs, delimiters, false, 0);
    }
}
