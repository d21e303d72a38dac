package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads). No ad network
 * here: initializing only counts the calls (getInitializeCount), and every interstitial load gives
 * a blank ad (see interstitial.InterstitialAd). Only the members the app calls are here; names are
 * those of the real API.
 */
public final class MobileAds {

    private static int initializeCount;

    private MobileAds() {
    }

    public static void initialize(Context context) {
        initializeCount++;
    }

    /** Shrunk name under which the app calls initialize(Context). */
    public static void a(Context context) {
        initialize(context);
    }

    /** How many times the SDK was initialized in this process so far. */
    public static int getInitializeCount() {
        return initializeCount;
    }
}
