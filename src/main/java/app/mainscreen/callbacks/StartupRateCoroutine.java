/*
 * Startup work for MainActivity, run as a Kotlin suspend lambda with no suspension points. When
 * the app is licensed or a trial is active, it configures the two-stage rating prompt, decides
 * whether to show it on this launch, then installs the navigation graph, attaches the destination
 * listener and observes file-processing work to drive the progress indicator. Otherwise it closes
 * MainActivity and opens WelcomeActivity. Rating state persists across launches in the
 * TwoStageRate preferences: a launch counter, an install timestamp, an event counter and a stop
 * flag that ends tracking once the dialog has been tried.
 */
package app.mainscreen.callbacks;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;

import android.app.Application;
import android.content.SharedPreferences;

import rating.RatingClickListener;
import rating.RatingPrompt;
import app.rating2.ViewBounds;
import app.rating3.RatingPromptText;


import com.google.android.gms.internal.play_billing.i1_2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import about.AppInfo;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import prefs.EntryWriter;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import net.garvotec.android.apps.myandroidearnings.ui.mainscreen.MainActivity;
import net.garvotec.android.apps.myandroidearnings.ui.onboarding.WelcomeActivity;

import androidx.work.WorkManager;
import net.garvotec.android.apps.myandroidearnings.data.sync.FileProcessingWorker;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;


import app.util.Logger;
import app.util.ServiceLocator;

import license.LicenseChecker;


import app.settings2.AppConstants;

import email.RatingEmail;

import app.function.Merger;

public final class StartupRateCoroutine extends SuspendLambda implements Merger {
    public final MainActivity activity;

    public StartupRateCoroutine(MainActivity mainActivity, Continuation continuation) {
        // Arity 2: the coroutine scope and the continuation, as passed to merge.
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartupRateCoroutine(this.activity, continuation);
    }

    @Override
    public final Object merge(Object obj, Object obj2) {
        // Builds a new coroutine and runs invokeSuspend at once with Unit; with no suspension
        // points it completes on the calling thread, and merge returns Unit either way.
        StartupRateCoroutine startupRateCoroutine = (StartupRateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        startupRateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failed Result.
        ResultKt.throwOnFailure(obj);
        AppConstants appConstants = AppConstants.INSTANCE;
        boolean isLicensed = LicenseChecker.isLicensed();
        MainActivity mainActivity = this.activity;
        // Licensed or trial users get the main flow; everyone else is sent to the welcome screen
        // below.
        if (isLicensed || LicenseChecker.isTrialActive()) {
            RatingPromptText ratingPromptText;
            LicenseChecker.isTrialActive();
            AppInfo appInfo = (AppInfo) ServiceLocator.get(AppInfo.class);
            i1_2.q(mainActivity, "activity");
            i1_2.q(appInfo, "appInfo");
            // Shared static thresholds: right is the event count, top the install days and left
            // the launch count that trigger the prompt.
            ViewBounds viewBounds = RatingPrompt.bounds;
            SharedPreferences sharedPreferences = mainActivity.getSharedPreferences("TwoStageRate", 0);
            // Stored thresholds are loaded first, defaulting to 10 events, 5 days and 5 launches.
            viewBounds.right = sharedPreferences.getInt("TwoStageRateTotalEventCount", 10);
            SharedPreferences sharedPreferences2 = mainActivity.getSharedPreferences("TwoStageRate", 0);
            viewBounds.top = sharedPreferences2.getInt("TwoStageRateTotalInstallDays", 5);
            SharedPreferences sharedPreferences3 = mainActivity.getSharedPreferences("TwoStageRate", 0);
            viewBounds.left = sharedPreferences3.getInt("TwoStageRateTotalLaunchTimes", 5);
            RatingPrompt ratingPrompt = new RatingPrompt(mainActivity);
            // Days and launches are then overwritten with 3 and 10, in both preferences and
            // bounds, so only the event threshold keeps its stored value.
            EntryWriter.putInt(3, mainActivity, "TwoStageRateTotalInstallDays");
            viewBounds.top = 3;
            EntryWriter.putInt(10, mainActivity, "TwoStageRateTotalLaunchTimes");
            viewBounds.left = 10;
            RatingEmail.subject = mainActivity.getString(2131952076);
            mainActivity.getString(2131952075);
            mainActivity.getString(2131952070);
            String string = mainActivity.getString(2131952073);
            // One local is reused: first for the rate prompt's texts, then for the feedback
            // prompt's.
            ratingPromptText = ratingPrompt.ratePrompt;
            ratingPromptText.title = string;
            ratingPromptText.message = mainActivity.getString(2131952072);
            ratingPromptText.dismissLabel = mainActivity.getString(2131952070);
            ratingPromptText.confirmLabel = mainActivity.getString(2131952071);
            String string2 = mainActivity.getString(2131952068);
            ratingPromptText = ratingPrompt.feedbackPrompt;
            ratingPromptText.title = string2;
            ratingPromptText.message = mainActivity.getString(2131952067);
            ratingPromptText.dismissLabel = mainActivity.getString(2131952066);
            ratingPromptText.confirmLabel = mainActivity.getString(2131952065);
            ratingPrompt.listener = new RatingClickListener(mainActivity, appInfo);
            viewBounds.bottom = 1;
            SharedPreferences.Editor rateEditor = mainActivity.getSharedPreferences("TwoStageRate", 0).edit();
            rateEditor.putBoolean("TwoStageRateShowAppIcon", true);
            rateEditor.apply();
            // With forceShow false, the event-count test alone can block the dialog on the last
            // step.
            ratingPrompt.forceShow = false;
            // The dialog is shown unless tracking has stopped or no launch, install-day or event threshold is reached
            ratingTracking: {
                SharedPreferences rateSharedPrefs = mainActivity.getSharedPreferences("TwoStageRate", 0);
                // Once the stop flag is set, nothing is counted or shown again.
                if (!rateSharedPrefs.getBoolean("TWOSTAGESTOPTRACK", false)) {
                    promptDue: {
                        SharedPreferences launchSharedPrefs = mainActivity.getSharedPreferences("TwoStageRate", 0);
                        // Read before incrementing: with left at 10 and a stored count of 9, this
                        // launch passes and stores 10, and the next launch skips straight to the
                        // dialog.
                        if (launchSharedPrefs.getInt("TWOSTAGELAUNCHCOUNT", 0) < viewBounds.left) {
                            EntryWriter.putInt(mainActivity.getSharedPreferences("TwoStageRate", 0).getInt("TWOSTAGELAUNCHCOUNT", 0) + 1, mainActivity, "TWOSTAGELAUNCHCOUNT");
                            SharedPreferences installFlagSharedPrefs = mainActivity.getSharedPreferences("TwoStageRate", 0);
                            // No install time yet: record now and skip the day test this launch,
                            // going on to the event count.
                            if (installFlagSharedPrefs.getLong("TWOSTAGEINSTALLDATE", 0L) == 0) {
                                SharedPreferences installDateSharedPrefs = mainActivity.getSharedPreferences("TwoStageRate", 0);
                                if (installDateSharedPrefs.getLong("TWOSTAGEINSTALLDATE", 0L) == 0) {
                                    long time = new Date(System.currentTimeMillis()).getTime();
                                    SharedPreferences.Editor installEditor = mainActivity.getSharedPreferences("TwoStageRate", 0).edit();
                                    installEditor.putLong("TWOSTAGEINSTALLDATE", time);
                                    installEditor.apply();
                                }
                            } else {
                                SharedPreferences installDateSharedPrefs2 = mainActivity.getSharedPreferences("TwoStageRate", 0);
                                Date date = new Date(installDateSharedPrefs2.getLong("TWOSTAGEINSTALLDATE", 0L));
                                Date date2 = new Date(System.currentTimeMillis());
                                Calendar startCal = Calendar.getInstance();
                                startCal.setTime(date);
                                // Both dates are cut to midnight so days are counted by calendar
                                // date, not by elapsed 24-hour spans.
                                startCal.set(11, 0);
                                startCal.set(12, 0);
                                startCal.set(13, 0);
                                startCal.set(14, 0);
                                Calendar endCal = Calendar.getInstance();
                                endCal.setTime(date2);
                                endCal.set(11, 0);
                                endCal.set(12, 0);
                                endCal.set(13, 0);
                                endCal.set(14, 0);
                                long days = 0L;
                                // Steps one day at a time: installed late one evening and opened
                                // just after midnight two days later gives 2; an install time
                                // after today gives 0.
                                while (startCal.before(endCal)) {
                                    startCal.add(5, 1);
                                    days++;
                                }
                                // Enough days since install shows the dialog without checking
                                // events.
                                if (days >= viewBounds.top) {
                                    break promptDue;
                                }
                            }
                            SharedPreferences eventCountSharedPrefs = mainActivity.getSharedPreferences("TwoStageRate", 0);
                            // Example: with right at 10 and 4 recorded events, this leaves the
                            // block and no dialog appears this launch.
                            if (eventCountSharedPrefs.getInt("TWOSTAGEEVENTCOUNT", 0) < viewBounds.right && !ratingPrompt.forceShow) {
                                break ratingTracking;
                            }
                        }
                    }
                    // A failure to build or show the dialog is logged so startup continues to
                    // navigation.
                    try {
                        ratingPrompt.createDialog(mainActivity, ratingPrompt.variant).show();
                    } catch (Throwable th) {
                        Logger.log(5, th, "Error showing dialog", Arrays.copyOf(new Object[0], 0));
                    }
                    // Set even if showing failed, so no later launch tries the dialog again while
                    // the flag stays set.
                    SharedPreferences stopTrackingEditor2 = mainActivity.getSharedPreferences("TwoStageRate", 0);
                    SharedPreferences.Editor stopTrackingEditor3 = stopTrackingEditor2.edit();
                    stopTrackingEditor3.putBoolean("TWOSTAGESTOPTRACK", true);
                    stopTrackingEditor3.apply();
                }
            }
            NavController navController = mainActivity.navController;
            // If navController is unset this path ends in an exception, before any graph is
            // installed.
            if (navController == null) {
                i1_2.m0("navController");
                throw null;
            }
            // The start destination is set on the inflated graph before setGraph, so the
            // controller opens there.
            NavGraph navGraph = navController.getNavInflater().inflate(2131755008);
            navGraph.setStartDestination(2131296495);
            NavController navController2 = mainActivity.navController;
            if (navController2 == null) {
                i1_2.m0("navController");
                throw null;
            }
            navController2.setGraph(navGraph, null);
            NavController navController3 = mainActivity.navController;
            if (navController3 == null) {
                i1_2.m0("navController");
                throw null;
            }
            DestinationChangedListener destinationChangedListener = new DestinationChangedListener(mainActivity);
            // The listener is told of the destination already on the back stack at once, since it
            // is added after the graph was set.
            navController3.addOnDestinationChangedListener((controller, destination, arguments) -> destinationChangedListener.onDestinationChanged(destination));
            // Observing with the activity as lifecycle owner ties updates to its lifecycle; each
            // list of file-processing work infos goes to variant 0 of NavigationCheckLambda.
            WorkManager instance = WorkManager.getInstance(mainActivity.getApplicationContext());
            NavigationCheckLambda navigationCheckLambda = new NavigationCheckLambda(mainActivity, 0);
            instance.getWorkInfosByTagLiveData(FileProcessingWorker.TAG_FILE_PROCESSING_WORKER).observe(mainActivity, navigationCheckLambda::transform);
        } else {
            // Without licence or trial, this activity is closed and WelcomeActivity is started
            // from the application context.
            mainActivity.finish();
            int i = WelcomeActivity.INTRO_SCREEN_DEFAULT;
            Application application = mainActivity.getApplication();
            i1_2.p(application, "getApplication(...)");
            mainActivity.startActivity(WelcomeActivity.createIntent(application, true));
        }
        return Unit.INSTANCE;
    }
}
