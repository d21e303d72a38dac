package cache;

import android.util.LruCache;

/**
 * Stand-in: android.util.LruCache under the shrunk name the app's code calls, with the
 * constructor as called (maximum size, and the kind of the app's cache: 1 the reports cache).
 * Each entry counts one towards the maximum size.
 */
public final class MemoryCache extends LruCache {
    public final int kind;

    public MemoryCache(int maxSize, int kind) {
        super(maxSize);
        this.kind = kind;
    }
}
