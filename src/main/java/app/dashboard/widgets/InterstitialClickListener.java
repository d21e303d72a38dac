/*
 * Click handling for one dashboard widget row: it finds a NavController for the fragment, wraps
 * navigation to the reports screen in a Runnable, and then consults the MainActivity behind the
 * InterstitialProxy. The reports screen opens on every branch; an interstitial is shown only when
 * the activity is not initialized, an ad object is present and the Throttle from ServiceLocator
 * allows it, while the initialized and no-ad branches log a skip to Analytics with a reason.
 * interstitialProxy must be a MainActivity and widgetHolder a ComplexInfoWidget, or the casts fail
 * at click time.
 */
package app.dashboard.widgets;

import android.app.Dialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import app.mainscreen.callbacks.InterstitialEventCallback;
import app.ui.InterstitialProxy;

import throttling.Throttle;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import analytics.Analytics;

import app.reports.revenue.Metric2;

import kotlin.Pair;

import com.google.android.gms.internal.play_billing.i1_2;

import androidx.core.os.BundleKt;

import earnings.ComplexInfoWidget;
import earnings.WidgetHolder;

import java.util.ArrayList;
import java.util.List;

import net.garvotec.android.apps.myandroidearnings.ui.dashboard.DashboardFragment;
import net.garvotec.android.apps.myandroidearnings.R;
import net.garvotec.android.apps.myandroidearnings.ui.mainscreen.MainActivity;

import app.util.ServiceLocator;

/**
 * Opens the Reports screen for the row, then maybe shows an interstitial, unless the user is paid or no ad
 * is loaded.
 */
public final class InterstitialClickListener implements View.OnClickListener {
    public final DashboardFragment fragment;
    public final InterstitialProxy interstitialProxy;
    /**
     * Cast to ComplexInfoWidget only when the navigation Runnable runs.
     */
    public final WidgetHolder widgetHolder;

    public InterstitialClickListener(DashboardFragment dashboardFragment, InterstitialProxy interstitialProxy, WidgetHolder widgetHolder) {
        this.fragment = dashboardFragment;
        this.interstitialProxy = interstitialProxy;
        this.widgetHolder = widgetHolder;
    }

    @Override
    public final void onClick(View view) {
        Fragment dashboardFragment = this.fragment;
        i1_2.q(dashboardFragment, "this$0");
        InterstitialProxy interstitialProxy = this.interstitialProxy;
        i1_2.q(interstitialProxy, "$interstitialProxy");
        WidgetHolder widgetHolder = this.widgetHolder;
        i1_2.q(widgetHolder, "$widgetConfiguration");
        Fragment fragmentHost = dashboardFragment;
        NavController navController;
        // Walk up the fragment hierarchy looking for the hosting NavHostFragment
        while (true) {
            // No NavHostFragment was found up the parent chain, so the fragment's own view is
            // tried, then, for a DialogFragment, its dialog window's decor view.
            if (fragmentHost == null) {
                View rootView = dashboardFragment.getView();
                if (rootView != null) {
                    navController = Navigation.findNavController(rootView);
                } else {
                    DialogFragment dialogFragmentHost;
                    if (dashboardFragment instanceof DialogFragment) {
                        dialogFragmentHost = (DialogFragment) dashboardFragment;
                    } else {
                        dialogFragmentHost = null;
                    }
                    View decorView = null;
                    if (dialogFragmentHost != null) {
                        Dialog dialog = dialogFragmentHost.getDialog();
                        if (dialog != null) {
                            Window window = dialog.getWindow();
                            if (window != null) {
                                decorView = window.getDecorView();
                            }
                        }
                    }
                    if (decorView == null) {
                        // Both fallbacks missed, with no view and no dialog window, so navigation
                        // cannot proceed.
                        throw new IllegalStateException("Fragment " + dashboardFragment + " does not have a NavController set");
                    }
                    navController = Navigation.findNavController(decorView);
                }
                break;
            }
            if (fragmentHost instanceof NavHostFragment) {
                navController = ((NavHostFragment) fragmentHost).getNavController();
                break;
            }
            // The parent manager's primary navigation fragment catches a NavHostFragment that sits
            // beside, not above, the current fragment.
            Fragment primaryFragment = fragmentHost.getParentFragmentManager().getPrimaryNavigationFragment();
            if (primaryFragment instanceof NavHostFragment) {
                navController = ((NavHostFragment) primaryFragment).getNavController();
                break;
            }
            fragmentHost = fragmentHost.getParentFragment();
        }
        NavController reportsNavController = navController;
        // Navigation is deferred so each branch below decides when it runs relative to the ad.
        Runnable listOfWidgets = () -> openReports(reportsNavController, (ComplexInfoWidget) widgetHolder);
        MainActivity mainActivity = (MainActivity) interstitialProxy;
        InterstitialAd consentForm = mainActivity.consentForm;
        // initialized serves as the paid check here: no ad is shown, the skip is logged and
        // navigation runs at once.
        if (mainActivity.initialized) {
            String str = "ad_null";
            if (mainActivity.initialized) {
                str = "paid";
            } else if (consentForm != null) {
                str = "unknown";
            }
            Analytics.logEvent("e_interstitial_skipped", BundleKt.bundleOf(new Pair("reason", str)));
            Analytics.logEvent(mainActivity, "e_interstitial_skipped", BundleKt.bundleOf(new Pair("reason", "paid")));
            listOfWidgets.run();
        } else {
            // consentForm holds the InterstitialAd; null means nothing is loaded, so the skip is
            // logged as ad_null, showConsentForm is called and navigation runs.
            if (consentForm == null) {
                Analytics.logEvent(mainActivity, "e_interstitial_skipped", BundleKt.bundleOf(new Pair("reason", "ad_null")));
                mainActivity.showConsentForm();
                listOfWidgets.run();
                return;
            }
            InterstitialEventCallback interstitialEventCallback = new InterstitialEventCallback(mainActivity);
            // The callback is attached before show so full-screen events from this ad reach
            // MainActivity's InterstitialEventCallback.
            consentForm.setFullScreenContentCallback(interstitialEventCallback);
            // Navigation precedes the throttle check, so the reports screen opens even when the ad
            // is held back.
            listOfWidgets.run();
            Throttle throttle = (Throttle) ServiceLocator.get(Throttle.class);
            Runnable showInterstitial = () -> consentForm.show(mainActivity);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Long lastRunAt = throttle.lastRunAt;
            // Worked case with minIntervalMillis 60000 and lastRunAt 100000: at 150000 the test
            // 100000 >= 90000 holds and the ad is skipped; at 170000, 100000 >= 110000 fails, so
            // the ad shows and lastRunAt becomes 170000. A null lastRunAt, as before any ad,
            // always lets it show.
            if (lastRunAt != null && lastRunAt >= elapsedRealtime - throttle.minIntervalMillis) {
                return;
            }
            // The timestamp moves only when an ad is actually shown, on the elapsedRealtime clock,
            // which keeps counting through sleep and ignores wall-clock changes.
            throttle.lastRunAt = elapsedRealtime;
            showInterstitial.run();
        }
    }

    /** Opens the Reports screen for the row's period and sources. */
    private static void openReports(NavController navController, ComplexInfoWidget widget) {
        List<String> names = new ArrayList<>();
        for (Object metric : widget.metricsToBeSummed) {
            names.add(((Metric2) metric).name);
        }
        Bundle args = new Bundle();
        args.putSerializable("timeRange", widget.timeFrame);
        // Metric names are joined by commas with no spaces, so two metrics named A and B give A,B.
        args.putString("metricsList", String.join(",", names));
        navController.navigate(R.id.action_dashboardFragment_to_reportsActivity, args);
    }
}
