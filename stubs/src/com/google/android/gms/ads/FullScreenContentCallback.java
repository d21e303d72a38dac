package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads FullScreenContentCallback (see MobileAds). With the stand-in no ad
 * is ever shown, so it is never called.
 */
public abstract class FullScreenContentCallback {

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
