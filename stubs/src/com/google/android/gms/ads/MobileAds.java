package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads). Ad services
 * are not rebuilt here: initializing does nothing and no ad ever loads (every load calls back with
 * a LoadAdError "no fill"). Only the members the app calls are here; names are those of the real
 * API.
 */
public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }

    /** Shrunk name under which the app calls initialize(Context). */
    public static void a(Context context) {
        initialize(context);
    }
}
