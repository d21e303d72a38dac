/*
 * One-argument Kotlin lambda for MainActivity whose body is picked by variant: 0 takes a list of
 * WorkManager WorkInfo, any other value takes a Boolean. With 0 it shows or hides the
 * background-processing progress bar, stores the result in syncRunning and has the options menu
 * rebuilt. Otherwise it stores the Boolean in initialized, first making extra activity calls when
 * it is false. Both bodies return Unit.
 */
package app.mainscreen.callbacks;

import androidx.work.WorkInfo;

import app.billing2.GoogleAccountAuthorizer;

import kotlin.Unit;

import android.widget.ProgressBar;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.play_billing.i1_2;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Lambda;

import net.garvotec.android.apps.myandroidearnings.ui.mainscreen.MainActivity;

import app.ui.binding.FrameViewBinding;

import app.function.Transformer;

public final class NavigationCheckLambda extends Lambda<Object> implements Transformer {
    // Selects which of the two bodies of transform runs
    public final int variant;
    public final MainActivity activity;

    public NavigationCheckLambda(MainActivity mainActivity, int i) {
        // Arity 1 for the Kotlin Lambda base, matching transform's single argument.
        super(1);
        this.variant = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object transform(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                // Any running task counts as sync running, so the progress bar shows.
                List list = (List) obj;
                i1_2.q(list, "it");
                Iterator it = ((Iterable) list).iterator();
                Object next;
                // Finds the first running task
                do {
                    if (!it.hasNext()) {
                        // An empty list, or one with no running task, leaves next null, so the
                        // indicator is hidden.
                        next = null;
                        break;
                    }
                    next = it.next();
                } while (((WorkInfo) next).getState() != WorkInfo.State.RUNNING);
                boolean z2 = next != null;
                FrameViewBinding frameViewBinding = mainActivity.binding;
                // If binding was never set, this path ends in an exception instead of touching the
                // view.
                if (frameViewBinding == null) {
                    i1_2.m0("binding");
                    throw null;
                }
                ProgressBar progressBar = (ProgressBar) frameViewBinding.listView;
                i1_2.p(progressBar, "backgroundProcessingIndicator");
                GoogleAccountAuthorizer.setVisible(progressBar, z2);
                mainActivity.syncRunning = z2;
                // Asks Android to rebuild the options menu after syncRunning changes.
                mainActivity.invalidateOptionsMenu();
                return unit;
            default:
                // Every variant other than 0 lands here and expects a Boolean; any other type
                // fails the cast.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                if (!booleanValue) {
                    MainActivity.Companion appEditLaunchConfig = MainActivity.Companion;
                    mainActivity.getClass();
                    MobileAds.a(mainActivity);
                    mainActivity.showConsentForm();
                }
                // Stored for both true and false, after the false-only calls above.
                mainActivity.initialized = booleanValue;
                return unit;
        }
    }
}
