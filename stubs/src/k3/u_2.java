package k3;

import android.os.Process;

/**
 * Stand-in: the shrunk runnable of Firebase Crashlytics' thread factory
 * (com.google.firebase.crashlytics.internal.common.BackgroundPriorityRunnable): it lowers the
 * thread to background priority, then runs the runnable it wraps.
 */
public final class u_2 implements Runnable {
    private final Runnable runnable;

    public u_2(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        runnable.run();
    }
}
