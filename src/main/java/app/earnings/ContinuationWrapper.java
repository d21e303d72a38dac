/*
 * Continuation frame for a ResumeAction: when resumed it stores the result, sets the top bit of
 * label and calls action.process again with itself as the continuation.
 */
package app.earnings;

import app.coroutines.context.Continuation;
import app.coroutines.impl.ContinuationFrame;

public final class ContinuationWrapper extends ContinuationFrame {

    public final ResumeAction action;

    public Object result;

    public int label;

    public ContinuationWrapper(ResumeAction resume_instance, Continuation frame) {
        super(frame);
        this.action = resume_instance;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.action.process(null, this);
    }
}
