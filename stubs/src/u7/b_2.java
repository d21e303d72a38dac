package u7;

import java.io.Closeable;

import okhttp3.internal.Util;

/**
 * Stand-in: OkHttp's okhttp3.internal.Util under its shrunk name, with the member called.
 */
public final class b_2 {
    private b_2() {
    }

    /** Util.closeQuietly. */
    public static void d(Closeable closeable) {
        Util.closeQuietly(closeable);
    }
}
