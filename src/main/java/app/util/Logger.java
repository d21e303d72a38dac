/*
 * Static logging facade. The static initializer picks the Timber back end when Timber.Forest can
 * be reached, and the android.util.Log one otherwise. Each level method calls log with a fixed Log
 * priority, from 2 for verbose to 7 for wtf, and log hands the call to the chosen tree's combine.
 * maskSensitive shortens values for logging, and the short-named methods are aliases of the level
 * methods.
 */
package app.util;

import timber.log.Timber;

import android.util.Log;

import com.google.android.gms.internal.play_billing.Preconditions;

import java.util.Arrays;

public abstract class Logger {
    public static boolean enabled;
    /**
     * Starts as androidTree and becomes timberTree only if reading Timber.Forest succeeds; it is
     * public and mutable, so it can be swapped later.
     */
    public static LogArgument tree;

    static {
        // Assigned before the probe, so a failed probe still leaves a working back end.
        tree = LogArgument.androidTree;
        try {
            // Fails when Timber is not on the classpath.
            Timber.Tree forest = Timber.Forest;
            tree = LogArgument.timberTree;
            Log.i("AndroidCommons", "Using Timber Debug Tree.");
        } catch (Throwable error) {
            // Wrapped so that a failure while logging the warning cannot make the class
            // initializer throw.
            try {
                Log.w("AndroidCommons", "Timber Debug Tree not found on classpath. Falling back to Android implementation of logging.", error);
            } catch (Throwable ignored) {
            }
        }
        // Set true once initialization finishes, which turns masking on in maskSensitive.
        enabled = true;
    }

    /**
     * Shows both ends around five asterisks, each end keeping at most a quarter of the length:
     * "abcdefgh" (8 chars) gives "ab*****gh", 20 or more chars keep five at each end, under 6
     * gives "*****", and null becomes "*****". With enabled
     * false the text is returned unmasked.
     */
    public static String maskSensitive(Object obj) {
        String text;
        if (enabled) {
            text = String.valueOf(obj);
            if (enabled) {
                int length = text.length();
                if (length < 0 || length >= 6) {
                    // For 6 or 7 chars this keeps 1 at each end, so "abcdef" becomes "a*****f".
                    int i = Math.min(5, length / 4);
                    StringBuilder sb2 = new StringBuilder();
                    String substring = text.substring(0, i);
                    Preconditions.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                    substring = sb2.append(substring).append("*****").toString();
                    String substring2 = text.substring(text.length() - i, text.length());
                    Preconditions.checkNotNullExpressionValue(substring2, "this as java.lang.String…ing(startIndex, endIndex)");
                    text = substring + substring2;
                } else {
                    text = "*****";
                }
            }
        } else {
            text = String.valueOf(obj);
        }
        return text;
    }

    public static final void debug(String message, Object... any) {
		log(3, null, message, Arrays.copyOf(any, any.length));
    }

    /**
     * Every level method ends here; the arguments are copied into a new array, and the level is
     * boxed as an Integer for combine.
     */
    public static final void log(int i, Throwable th, String str, Object... args) {
		tree.combine(Integer.valueOf(i), th, str, Arrays.copyOf(args, args.length));
    }

	public static final void error(String message, Object... any) {
        log(6, null, message, Arrays.copyOf(any, any.length));
    }

	public static final void error(Throwable th, String message, Object... any) {
        log(6, th, message, Arrays.copyOf(any, any.length));
    }

	public static final void info(String message, Object... any) {
        log(4, null, message, Arrays.copyOf(any, any.length));
    }

    public static final void verbose(String message, Object... any) {
        log(2, null, message, Arrays.copyOf(any, any.length));
    }

    public static final void warn(String message, Object... any) {
        log(5, null, message, Arrays.copyOf(any, any.length));
    }

    public static final void warn(Throwable th, String message, Object... any) {
        log(5, th, message, Arrays.copyOf(any, any.length));
    }

    public static final void wtf(String message, Object... any) {
        log(7, null, message, Arrays.copyOf(any, any.length));
    }

	public static final void wtf(Throwable th, String message, Object... any) {
        log(7, th, message, Arrays.copyOf(any, any.length));
    }

    // Short forms that callers use for the levels above.
    public static final void log(String message, Object... any) {
        // Logs at debug level 3, unlike log(int, ...), which takes an explicit level.
        debug(message, any);
    }

    public static final void d(String message, Object... any) {
        debug(message, any);
    }

    public static final void i(String message, Object... any) {
        info(message, any);
    }

    public static final void e(Throwable th, String message, Object... any) {
        error(th, message, any);
    }

    /**
     * Same as error(Throwable, ...): level 6 with the throwable attached.
     */
    public static final void errorFormat(Throwable th, String message, Object... any) {
        error(th, message, any);
    }
}
