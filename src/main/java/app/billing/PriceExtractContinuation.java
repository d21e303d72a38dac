package app.billing;

import app.lambda.ObjectHolder;

import app.tls.platform.PlatformContext;

import coroutine.context.CoroutineContext;

import coroutine.internal.ContinuationImpl;

/**
 * Holds the state of one suspension of the owner's acknowledgePurchase; resume stores the result
 * and calls back into it with this same continuation.
 */
public final class PriceExtractContinuation extends ContinuationImpl {
    public PriceExtractContinuation(BillingController billingController, CoroutineContext coroutineContext) {
        super(coroutineContext);
        this.owner = billingController;
    }

    public final BillingController owner;
    public BillingController extractor;
    public PlatformContext context;
    public String productType;
    public ObjectHolder subscriber;
    public Object result;
    public int resumeIndex;
    public int suspendState;

    @Override
    public final Object resume(Object obj) {
        // Set before re-entry so the resumed function can read the value it was waiting for.
        result = obj;
        // marks the continuation as resumed before re-entering the suspend function
        suspendState |= Integer.MIN_VALUE;
        return owner.acknowledgePurchase(null, this);
    }
}
