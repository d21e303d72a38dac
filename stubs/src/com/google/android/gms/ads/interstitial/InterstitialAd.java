package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Stand-in for the Mobile Ads InterstitialAd (see com.google.android.gms.ads.MobileAds). Every load
 * gives a blank interstitial, later on the main thread; showing it counts the showing
 * (getShownCount) and reports it, then its dismissal, through the FullScreenContentCallback.
 */
public abstract class InterstitialAd {

    private static int shownCount;

    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback callback) {
        final InterstitialAd ad = new BlankInterstitialAd();
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(ad));
    }

    /** How many interstitials were shown in this process so far. */
    public static int getShownCount() {
        return shownCount;
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);

    private static final class BlankInterstitialAd extends InterstitialAd {
        private FullScreenContentCallback callback;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            shownCount++;
            FullScreenContentCallback c = callback;
            if (c != null) {
                // Both callbacks run inside show(), one right after the other; the real ad reports
                // dismissal only once the user closes it.
                c.onAdShowedFullScreenContent();
                c.onAdDismissedFullScreenContent();
            }
        }
    }
}
