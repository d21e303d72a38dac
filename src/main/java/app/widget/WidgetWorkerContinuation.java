/*
 * Continuation for the suspending WidgetUpdateWorker.doWork. It stores the worker so that resuming
 * calls doWork again with this object, which carries label and the delivered result.
 */
package app.widget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import net.garvotec.android.commons.widgets.service.WidgetUpdateWorker;

public final class WidgetWorkerContinuation extends ContinuationImpl {

    public final WidgetUpdateWorker worker;

    public Object result;

    public int label;

    public WidgetWorkerContinuation(WidgetUpdateWorker worker, Continuation continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        this.result = obj;
        // The top bit is set on label before doWork is re-entered with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
