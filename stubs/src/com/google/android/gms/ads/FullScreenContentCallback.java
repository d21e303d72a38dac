package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads FullScreenContentCallback (see MobileAds): told when the stand-in's
 * interstitial is shown and dismissed.
 */
public abstract class FullScreenContentCallback {

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
