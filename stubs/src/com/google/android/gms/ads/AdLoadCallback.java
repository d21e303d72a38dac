package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads AdLoadCallback (see MobileAds).
 */
public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
