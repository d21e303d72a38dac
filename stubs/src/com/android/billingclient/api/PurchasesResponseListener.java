package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Play Billing's PurchasesResponseListener (5.x to 7.x API). */
public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
