package com.android.billingclient.api;

/** Stand-in for Play Billing's BillingClientStateListener (5.x to 7.x API). */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
    void onBillingServiceDisconnected();
}
