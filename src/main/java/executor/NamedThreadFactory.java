/*
 * Names each thread it creates according to which constructor was used. The TaskPool variant
 * numbers plain new threads from 0 after an arch_disk_io_ prefix. The no-argument variant takes
 * threads from the platform default factory and numbers them from 1 after a PlayBillingLibrary-
 * prefix. The third appends a caller-supplied AtomicLong counter to a caller-given prefix. The
 * counters are atomic, so names stay distinct when several threads call newThread at once.
 */
package executor;

import java.io.Serializable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import k3.u_2;

public final class NamedThreadFactory implements ThreadFactory {
    // 0: disk I/O threads, 1: billing threads, 2: threads named by a prefix and a counter
    public final int variant;
    public final Object source;
    /**
     * label is a String prefix in variant 2 and an AtomicInteger counter otherwise, and source
     * holds the matching constructor argument; newThread casts both back according to variant.
     */
    public final Serializable label;

    public NamedThreadFactory(String label, AtomicLong source) {
        this.variant = 2;
        this.label = label;
        this.source = source;
    }

    public NamedThreadFactory(TaskPool taskPool) {
        this.variant = 0;
        this.source = taskPool;
        this.label = new AtomicInteger(0);
    }

    public NamedThreadFactory() {
        this.variant = 1;
        this.source = Executors.defaultThreadFactory();
        this.label = new AtomicInteger(1);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.variant) {
            case 0:
                Thread thread = new Thread(runnable);
                thread.setName("arch_disk_io_" + ((AtomicInteger) this.label).getAndIncrement());
                return thread;
            case 1:
                AtomicInteger atomicInteger = (AtomicInteger) this.label;
                Thread newThread = ((ThreadFactory) this.source).newThread(runnable);
                newThread.setName("PlayBillingLibrary-" + atomicInteger.getAndIncrement());
                return newThread;
            default:
                Thread newThread2 = Executors.defaultThreadFactory().newThread(new u_2(runnable));
                // With label "worker-" and a counter at 5, this thread is named "worker-5" and the
                // counter moves to 6.
                newThread2.setName((String) this.label + ((AtomicLong) this.source).getAndIncrement());
                return newThread2;
        }
    }
}
