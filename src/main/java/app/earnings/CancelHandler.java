/*
 * Merger that fails the pending result of a StoreContext message with the given cause, or with a
 * new CancellationException when the cause is null; any other message is left alone, and Unit is
 * returned either way.
 */
package app.earnings;

import app.function.Merger;
import app.jobs.CompletableResultImpl;
import app.jobs.FailedCompletion;
import app.jobs.JobCore;
import app.jobs.JobStates;
import app.lang.Unit;
import app.runtime.Lambda;

import com.google.android.gms.internal.play_billing.i1_2;

import java.util.concurrent.CancellationException;

public final class CancelHandler extends Lambda<Object> implements Merger {
    /**
     * Shared instance; 2 is the arity, matching the two arguments of merge.
     */
    public static final CancelHandler INSTANCE = new CancelHandler(2);

    public CancelHandler(int cnt) {
        super(cnt);
    }

    @Override
    public final Object merge(Object message, Object p2) {
        StoreMessage q2 = (StoreMessage) message;
        Throwable e3 = (Throwable) p2;

        i1_2.q(q2, "msg");
        if (q2 instanceof StoreContext) {
            StoreContext storeContext = (StoreContext) q2;
            Throwable exception = e3 == null
                    ? new CancellationException("DataStore scope was cancelled before updateData could complete") : e3;

            JobCore l2 = (CompletableResultImpl) storeContext.store;

            l2.getClass();
            FailedCompletion s2 = new FailedCompletion(exception, false);
            // Keep trying to complete the pending result with the failure until no retry is requested.
            Object result;
            do {
                // Each attempt reads the current state again, so a retry works against the newest
                // one; the loop condition amounts to result == RETRY.
                result = l2.tryComplete(l2.currentState(), s2);
            } while (result != JobStates.DONE && result != JobStates.WAITING && result == JobStates.RETRY);
        }
        return Unit.INSTANCE;
    }
}
