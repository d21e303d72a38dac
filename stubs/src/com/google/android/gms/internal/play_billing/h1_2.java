package com.google.android.gms.internal.play_billing;

/**
 * Stand-in: a shrunk type of the billing library whose b() app.billing2.BillingResultMapper
 * reads; nothing else of it is called.
 */
public abstract class h1_2 {
    public abstract Object b();
}
