package executor;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds a lazily created main-thread handler and a fixed pool of four background threads.
 */
public final class TaskPool {

    public volatile Handler mainHandler;
    public final Object lock = new Object();
    public final ExecutorService executor;

    public TaskPool() {
        // The four threads are created on demand and named arch_disk_io_0 to arch_disk_io_3.
        executor = Executors.newFixedThreadPool(4, new NamedThreadFactory(this));
    }

    public static Handler createHandler(Looper looper) {
        // From API 28 onwards an async handler is created through the public factory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return HandlerCompat.createAsync(looper);
        } else {
            try {
                // On older versions the hidden constructor with an async flag is reached by
                // reflection; the true argument requests async messages.
                return Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(looper, null, true);
            } catch (IllegalAccessException ignored) {
                // ignored; fall back to new Handler() below
            } catch (InstantiationException ignored) {
                // ignored; fall back to new Handler() below
            } catch (NoSuchMethodException ignored) {
                // ignored; fall back to new Handler() below
            } catch (InvocationTargetException ignored) {
                // ignored; fall back to new Handler() below
            }

            // If reflection fails, a plain synchronous handler is returned, so callers always get
            // a usable handler.
            return new Handler(looper);
        }
    }

}
