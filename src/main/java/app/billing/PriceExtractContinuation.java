/*
 * Coroutine continuation that keeps the locals of a suspended BillingController call in its fields
 * while that call waits. When resumed, it stores the incoming result, sets the high bit of
 * suspendState, and calls acknowledgePurchase again with itself as the continuation.
 */
package app.billing;

import kotlin.jvm.internal.Ref;

import app.tls.platform.PlatformContext;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PriceExtractContinuation extends ContinuationImpl {
    public PriceExtractContinuation(BillingController billingController, Continuation coroutineContext) {
        super(coroutineContext);
        this.owner = billingController;
    }

    public final BillingController owner;
    /**
     * These fields hold values saved across a suspension so the re-entered call can read them
     * back.
     */
    public BillingController extractor;
    public PlatformContext context;
    public String productType;
    public Ref.ObjectRef subscriber;
    public Object result;
    public int resumeIndex;
    /**
     * The sign bit is the resumed flag set in invokeSuspend; the other bits are left as they were.
     */
    public int suspendState;

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // marks the continuation as resumed before re-entering the suspend function
        suspendState |= Integer.MIN_VALUE;
        return owner.acknowledgePurchase(null, this);
    }
}
