/*
 * Suspension frame for TransactionTypeCompanion.loadParts. It keeps the two time frames, the
 * current metric definition, the map of parts by code, the iterator, the source and the pending
 * result across suspensions. When resumed, it calls loadParts again with itself as the
 * continuation so that the saved fields carry the work forward.
 */
package earnings;

import java.util.Iterator;
import java.util.LinkedHashMap;

import m4.w_2;

import net.garvotec.android.apps.myandroidearnings.data.reports.options.TimeRange;

import types.TransactionTypeCompanion;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.reports.revenue.Metric2;

public final class PartsLoadContinuation extends ContinuationImpl {
    public TimeRange timeFrame;
    public TimeRange vsTimeFrame;
    public Object lastValue;
    public Metric2 metricDefinition;
    public LinkedHashMap partsByCode;
    public w_2 source;
    public int label;
    public Object result;
    public Iterator iterator;
    public final TransactionTypeCompanion owner;

    public PartsLoadContinuation(TransactionTypeCompanion transactionTypeCompanion, Continuation continuation) {
        super(continuation);
        this.owner = transactionTypeCompanion;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastValue = obj;
        // The resumed value is stored in lastValue before the sign bit marks the label, so
        // loadParts sees both when it re-enters this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadParts(null, null, null, this);
    }
}
