/*
 * Reports a Google Mobile Ads interstitial's full-screen events to Analytics against the activity.
 * After both a failed show and a successful show it calls the activity's showConsentForm. The
 * activity is passed in once and used by both handlers.
 */
package app.mainscreen.callbacks;

import kotlin.Pair;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import analytics.Analytics;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import net.garvotec.android.apps.myandroidearnings.ui.mainscreen.MainActivity;

public final class InterstitialEventCallback extends FullScreenContentCallback {
    public final MainActivity activity;

    public InterstitialEventCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        // The error code is turned into a string so all three bundle values are strings; domain
        // and message come straight from the AdError.
        Bundle of = BundleKt.bundleOf(new Pair("error_code", String.valueOf(error.getCode())), new Pair("domain", (String) error.getDomain()), new Pair("message", (String) error.getMessage()));
        MainActivity activity = this.activity;
        Analytics.logEvent(activity, "e_interstitial_failed_to_show", of);
        MainActivity.Companion appEditLaunchConfig = MainActivity.Companion;
        activity.showConsentForm();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // The shown event carries no parameters, so the empty Bundle constant is passed.
        Bundle mapConstants = Bundle.EMPTY;
        MainActivity activity = this.activity;
        Analytics.logEvent(activity, "e_interstitial_shown", mapConstants);
        MainActivity.Companion appEditLaunchConfig = MainActivity.Companion;
        activity.showConsentForm();
    }
}
