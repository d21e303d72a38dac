/*
 * Opens a classpath resource as a stream, preferring this class's own class loader and falling
 * back to the system loader when there is none; a missing resource yields null, and any failure is
 * rethrown unchecked.
 */
package builtins;

import com.google.android.gms.internal.play_billing.i1_2;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public final class ResourceLoader {
    public static InputStream openResource(String str) {
        try {
            i1_2.q(str, "path");
            ClassLoader classLoader = ResourceLoader.class.getClassLoader();
            // A null loader means this class came from the bootstrap loader, so the lookup goes
            // through the system class loader instead.
            if (classLoader == null) {
                return ClassLoader.getSystemResourceAsStream(str);
            }
            URL resource = classLoader.getResource(str);
            if (resource == null) {
                return null;
            }
            URLConnection openConnection = resource.openConnection();
            // Disabling caches keeps the returned stream from reusing a cached connection that
            // other readers share.
            openConnection.setUseCaches(false);
            return openConnection.getInputStream();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
