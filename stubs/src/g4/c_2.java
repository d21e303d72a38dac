package g4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import e4.e_2;

/**
 * Stand-in: Kotlin's kotlin.coroutines.jvm.internal.ContinuationImpl under its shrunk name, whose
 * invokeSuspend the subclasses implement as n. Hands on to ContinuationImpl.
 */
public abstract class c_2 extends ContinuationImpl {
    public c_2(e_2 completion) {
        super(completion);
    }

    /** invokeSuspend. */
    public abstract Object n(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return n(result);
    }
}
