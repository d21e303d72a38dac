package app.dashboard.widgets;

import android.app.Dialog;
import android.os.RemoteException;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;

import androidx.navigation.fragment.NavHostFragment;

import app.dispatch.DispatchingLambda;
import app.mainscreen.callbacks.InterstitialEventCallback;
import app.ui.InterstitialProxy;

import throttling.Throttle;

import ads.ConsentForm;

import analytics.Analytics;

import remote.RemoteListener;
import remote.RemoteListenerWrapper;

import core.Pair;

import com.google.android.gms.internal.ads.Oa;
import com.google.android.gms.internal.ads.Pe;
import com.google.android.gms.internal.play_billing.i1_2;
import com.google.android.gms.internal.play_billing.e0_2;

import fragments.DialogFragmentHost;
import fragments.FragmentHost;

import extensions.NightMode;

import earnings.WidgetHolder;

import net.garvotec.android.apps.myandroidearnings.ui.dashboard.DashboardFragment;
import net.garvotec.android.apps.myandroidearnings.ui.mainscreen.MainActivity;

import navigation.NavController;

import app.util.ServiceLocator;

/**
 * Opens the widget list screen, then maybe shows an interstitial, unless the user is paid or no ad
 * is loaded.
 */
public final class InterstitialClickListener implements View.OnClickListener {
    public final DashboardFragment fragment;
    public final InterstitialProxy interstitialProxy;
    public final WidgetHolder widgetHolder;

    public InterstitialClickListener(DashboardFragment dashboardFragment, InterstitialProxy interstitialProxy, WidgetHolder widgetHolder) {
        this.fragment = dashboardFragment;
        this.interstitialProxy = interstitialProxy;
        this.widgetHolder = widgetHolder;
    }

    @Override
    public final void onClick(View view) {
        FragmentHost dashboardFragment = this.fragment;
        i1_2.q(dashboardFragment, "this$0");
        InterstitialProxy interstitialProxy = this.interstitialProxy;
        i1_2.q(interstitialProxy, "$interstitialProxy");
        WidgetHolder widgetHolder = this.widgetHolder;
        i1_2.q(widgetHolder, "$widgetConfiguration");
        int i = NavHostFragment.G0;
        FragmentHost fragmentHost = dashboardFragment;
        NavController navController;
        // Walk up the fragment hierarchy looking for the hosting NavHostFragment
        while (true) {
            if (fragmentHost == null) {
                View rootView = dashboardFragment.rootView;
                if (rootView != null) {
                    navController = e0_2.m(rootView);
                } else {
                    DialogFragmentHost dialogFragmentHost;
                    if (dashboardFragment instanceof DialogFragmentHost) {
                        dialogFragmentHost = (DialogFragmentHost) dashboardFragment;
                    } else {
                        dialogFragmentHost = null;
                    }
                    View decorView = null;
                    if (dialogFragmentHost != null) {
                        Dialog dialog = dialogFragmentHost.dialog;
                        if (dialog != null) {
                            Window window = dialog.getWindow();
                            if (window != null) {
                                decorView = window.getDecorView();
                            }
                        }
                    }
                    if (decorView == null) {
                        // With no nav host, no view and no dialog window there is nothing to
                        // navigate with, so the click fails loudly.
                        throw new IllegalStateException("Fragment " + dashboardFragment + " does not have a NavController set");
                    }
                    navController = e0_2.m(decorView);
                }
                break;
            }
            if (fragmentHost instanceof NavHostFragment) {
                navController = ((NavHostFragment) fragmentHost).e0();
                break;
            }
            FragmentHost primaryFragment = fragmentHost.getParentFragmentManager().primaryNavigationFragment;
            if (primaryFragment instanceof NavHostFragment) {
                navController = ((NavHostFragment) primaryFragment).e0();
                break;
            }
            fragmentHost = fragmentHost.parentFragment;
        }
        int i2 = 26;
        DispatchingLambda listOfWidgets = new DispatchingLambda(widgetHolder, i2, navController);
        MainActivity mainActivity = (MainActivity) interstitialProxy;
        ConsentForm consentForm = mainActivity.consentForm;
        // When initialized is set, the ad is skipped as paid. The inner check repeats the outer
        // one, so the tracked reason is always "paid".
        if (mainActivity.initialized) {
            String str = "ad_null";
            if (mainActivity.initialized) {
                str = "paid";
            } else if (consentForm != null) {
                str = "unknown";
            }
            Analytics.trackEvent("e_interstitial_skipped", NightMode.toBundle(new Pair("reason", str)));
            Analytics.logEvent(mainActivity, "e_interstitial_skipped", NightMode.toBundle(new Pair("reason", "paid")));
            // Navigation runs on every path, so the widget list opens whether or not an ad is
            // shown.
            listOfWidgets.run();
        } else {
            // No ad loaded: log the skip, ask for consent, and navigate without an ad.
            if (consentForm == null) {
                Analytics.logEvent(mainActivity, "e_interstitial_skipped", NightMode.toBundle(new Pair("reason", "ad_null")));
                mainActivity.showConsentForm();
                listOfWidgets.run();
                return;
            }
            Oa oa = (Oa) consentForm;
            InterstitialEventCallback interstitialEventCallback = new InterstitialEventCallback(mainActivity);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                RemoteListener remoteListener = oa.c;
                // The callback is attached only if a remote listener exists; a remote failure is
                // logged and does not stop navigation.
                if (remoteListener != null) {
                    remoteListener.setCallback(new RemoteListenerWrapper(interstitialEventCallback));
                }
            } catch (RemoteException e) {
                Pe.i("#007 Could not call remote method.", e);
            }
            // Navigation happens before the ad is shown, so the ad appears over the new screen.
            listOfWidgets.run();
            Throttle throttle = (Throttle) ServiceLocator.get(Throttle.class);
            DispatchingLambda showInterstitial = new DispatchingLambda(consentForm, 27, mainActivity);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Long lastRunAt = throttle.lastRunAt;
            // Throttle: the ad is skipped if the last one was shown within minIntervalMillis.
            // Example: with a 60000 ms interval, last run at 100000 and now 150000, it is skipped.
            // lastRunAt is only updated when the ad actually runs.
            if (lastRunAt != null && lastRunAt >= elapsedRealtime - throttle.minIntervalMillis) {
                return;
            }
            throttle.lastRunAt = elapsedRealtime;
            showInterstitial.run();
        }
    }
}
