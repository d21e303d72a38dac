package concurrency;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Stand-in: kotlinx.coroutines.Dispatchers under the shrunk name the app's code reads, with the
 * members read. Each hands on to Dispatchers.
 */
public final class Dispatchers {
    /** Dispatchers.IO. */
    public static final CoroutineDispatcher IO = kotlinx.coroutines.Dispatchers.getIO();

    private Dispatchers() {
    }
}
