package executor;

import java.util.concurrent.Executor;

/**
 * Stand-in: the executors of androidx.arch.core's ArchTaskExecutor (variant 0 its main-thread
 * executor, any other its disk-I/O executor), handing on to {@link TaskExecutor}.
 */
public final class Dispatcher implements Executor {
    public final int variant;

    public Dispatcher(int variant) {
        this.variant = variant;
    }

    @Override
    public void execute(Runnable command) {
        if (variant == 0) {
            TaskExecutor.getInstance().postToMainThread(command);
        } else {
            TaskExecutor.getInstance().taskPool.executor.execute(command);
        }
    }
}
