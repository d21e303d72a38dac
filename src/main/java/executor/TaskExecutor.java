package executor;

import android.os.Looper;


/**
 * Singleton that checks for the main thread and posts work to it through a {@link TaskPool}.
 */
public final class TaskExecutor {

    /**
     * Double-checked locking: the volatile field lets the unlocked fast path see a fully built
     * instance.
     */
    public static volatile TaskExecutor instance;
    public static final Dispatcher dispatcher = new Dispatcher(1);
    public final TaskPool taskPool = new TaskPool();


    public static TaskExecutor getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (TaskExecutor.class) {
            if (instance == null) {
                instance = new TaskExecutor();
            }
        }
        return instance;
    }


    /**
     * Check if the current thread is the main thread.  If you are unsure if your UI code is running
     * on the correct thread, call this to find if you should be posting to {@link #postToMainThread(Runnable)}.
     *
     * @return true if the current thread is the main thread.
     */
    public final boolean isMainThread() {
        // This compares thread identity, so it is true only on the looper's own thread.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    // lazily creates the main-thread handler, then posts the runnable to it
    public final void postToMainThread(Runnable runnable) {
        TaskPool pool = taskPool;
        // The first caller creates the handler under the pool lock; later calls skip the lock
        // because mainHandler is volatile.
        if (pool.mainHandler == null) {
            synchronized (pool.lock) {
                if (pool.mainHandler == null) {
                    pool.mainHandler = TaskPool.createHandler(Looper.getMainLooper());
                }
            }
        }
        // The runnable always runs later, never inline, even when called from the main thread.
        pool.mainHandler.post(runnable);
    }
}
