/*
 * Store message carrying one update: the merger to apply, the result that completes it, the state
 * it was made against and the caller's coroutine context. CancelHandler reads store to fail that
 * result.
 */
package app.earnings;

import app.coroutines.context.CoroutineContext;
import app.function.Merger;
import app.jobs.CompletableResult;
import app.jobs.CompletableResultImpl;

import com.google.android.gms.internal.play_billing.i1_2;

public final class StoreContext extends StoreMessage {

    public final Merger transform;

    public final CompletableResult store;

    public final DataSourceCallback state;

    public final CoroutineContext callerContext;


    public StoreContext(Merger transform_handler, CompletableResultImpl source_include, DataSourceCallback source_handler, CoroutineContext caller_handler) {

        super();

        i1_2.q(caller_handler, "callerContext");


        this.transform = transform_handler;


        this.store = source_include;


        this.state = source_handler;


        this.callerContext = caller_handler;
    }

}
