package app.compat;

import android.os.Build;

/**
 * Stand-in: a library's SDK-level helper under the name the app's copy of it calls; it hands on to
 * the platform's Build.VERSION.SDK_INT.
 */
public final class CompatVersion {
    private CompatVersion() {
    }

    public static int current() {
        return Build.VERSION.SDK_INT;
    }
}
