/*
 * Two-argument suspend block that checks whether a state is still current. merge makes a new
 * instance whose result is the first argument and whose completion is the second, then runs
 * invokeSuspend at once. The answer is true only when owner is that very object, compared by
 * reference, and is neither InitialState nor FinalState.
 */
package app.earnings;

import app.coroutines.context.Continuation;
import app.coroutines.impl.SuspendBlock;
import app.coroutines.intrinsics.CoroutineMarker;
import app.function.Merger;
import app.lang.Unit;
import app.results.ResultChecks;

public final class StateCheckContinuation extends SuspendBlock implements Merger {
    public final DataSourceCallback owner;
    /**
     * The state passed to create; it is compared with owner.
     */
    public Object result;

    public StateCheckContinuation(DataSourceCallback ds_callb, Continuation coroutines_func) {
        super(2, coroutines_func);
        this.owner = ds_callb;
    }

    @Override
    public final Continuation create(Object entry, Continuation completeion) {
        StateCheckContinuation stateCheckCont = new StateCheckContinuation(this.owner, completeion);
        stateCheckCont.result = entry;
        return stateCheckCont;
    }

    @Override
    public final Object merge(Object a, Object b) {

        DataSourceCallback dsCallb = (DataSourceCallback) a;
        Continuation coroutin = (Continuation) b;

        StateCheckContinuation coroutine_stor = (StateCheckContinuation) this.create(dsCallb, coroutin);

        return coroutine_stor.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        CoroutineMarker coroutine_a = CoroutineMarker.COROUTINE_SUSPENDED;

        // A failure carried in obj is rethrown before any comparison is made.
        ResultChecks.throwOnFailure(obj);

        DataSourceCallback previous = (DataSourceCallback) this.result;

        DataSourceCallback dCallb3 = this.owner;

        // True only when the state is unchanged and is neither the initial nor the final one.
        return !(dCallb3 instanceof InitialState) && !(dCallb3 instanceof FinalState) && previous == dCallb3;
    }
}
