/*
 * Keeps the result of an interstitial load in the activity's consentForm field: the loaded ad on
 * success, null on failure, with a log line either way.
 */
package app.mainscreen.callbacks;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.util.Logger;

import com.google.android.gms.ads.LoadAdError;

import net.garvotec.android.apps.myandroidearnings.ui.mainscreen.MainActivity;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final MainActivity activity;

    public InterstitialLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Logger.log("Interstitial failed to load: %s", error);
        // Clearing on failure means the field never keeps an ad from an earlier load after a later
        // one fails.
        this.activity.consentForm = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Logger.log("Interstitial loaded properly: %s", interstitialAd);
        this.activity.consentForm = interstitialAd;
    }
}
