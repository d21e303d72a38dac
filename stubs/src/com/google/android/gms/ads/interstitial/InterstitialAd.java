package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for the Mobile Ads InterstitialAd (see com.google.android.gms.ads.MobileAds). No ad
 * ever loads: load calls back, later on the main thread, with a LoadAdError "no fill", so no
 * instance ever exists.
 */
public abstract class InterstitialAd {

    /** Error code of a request that got no ad, as in the real AdRequest.ERROR_CODE_NO_FILL. */
    private static final int ERROR_CODE_NO_FILL = 3;

    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback callback) {
        final LoadAdError error = new LoadAdError(ERROR_CODE_NO_FILL, "no fill", "com.google.android.gms.ads");
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(error));
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
