package app.mainscreen.callbacks;

import launch.AppEditLaunchConfig;

import base.Pair;

import collections.MapBuilder;
import collections.MapConstants;

import analytics.AnalyticsTracker;

import ads.AdError;
import ads.FullScreenContentCallback;

import java.util.Map;

import net.garvotec.android.apps.myandroidearnings.ui.mainscreen.MainActivity;

/**
 * Logs interstitial show outcomes and then proceeds with the activity either way.
 */
public final class InterstitialEventCallback extends FullScreenContentCallback {
    public final MainActivity activity;

    public InterstitialEventCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToShow(AdError error) {
        // The error code is stringified so every event parameter is a string.
        Map of = MapBuilder.of(new Pair("error_code", String.valueOf(error.code)), new Pair("domain", (String) error.domain), new Pair("message", (String) error.message));
        MainActivity activity = this.activity;
        AnalyticsTracker.logEvent(activity, "e_interstitial_failed_to_show", of);
        AppEditLaunchConfig appEditLaunchConfig = MainActivity.Companion;
        // A failed show still continues on, so the user is never stuck behind the ad.
        activity.showConsentForm();
    }

    @Override
    public final void onAdShown() {
        MapConstants mapConstants = MapConstants.EMPTY;
        MainActivity activity = this.activity;
        AnalyticsTracker.logEvent(activity, "e_interstitial_shown", mapConstants);
        AppEditLaunchConfig appEditLaunchConfig = MainActivity.Companion;
        // After a shown ad the flow continues the same way as after a failure.
        activity.showConsentForm();
    }
}
