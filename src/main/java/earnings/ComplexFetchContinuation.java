/*
 * Suspension frame for the fetch on AppEditLaunchConfig: it keeps the fetcher, time frame,
 * iterator and source that must survive a suspension and, when resumed, calls fetch again with
 * itself as the continuation.
 */
package earnings;

import java.util.Iterator;

import m4.t_2;
import m4.w_2;

import net.garvotec.android.apps.myandroidearnings.data.reports.options.TimeRange;

import launch.AppEditLaunchConfig;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ComplexFetchContinuation extends ContinuationImpl {
    public t_2 fetcher;
    public TimeRange timeFrame;
    public Object lastValue;
    public Iterator iterator;
    public w_2 source;
    public int label;
    public final AppEditLaunchConfig owner;

    public ComplexFetchContinuation(AppEditLaunchConfig appEditLaunchConfig, Continuation continuation) {
        super(continuation);
        this.owner = appEditLaunchConfig;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastValue = obj;
        // Setting the sign bit marks the label so that fetch can tell a resumption of this frame
        // apart from a new call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(null, null, this);
    }
}
