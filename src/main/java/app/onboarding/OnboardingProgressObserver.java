/*
 * Pushes the state of demo data generation into OnboardingDummyDataFragment's ProgressTextBinding.
 * Variant 0 handles a Boolean loading flag and every other variant a ProgressInfo message, the
 * same types as OnboardingViewModel's loading and progress values.
 */
package app.onboarding;

import android.widget.ProgressBar;

import app.billing2.GoogleAccountAuthorizer;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.ui.binding.ProgressTextBinding;
import app.wizard.PageState;

import com.google.android.gms.internal.play_billing.i1_2;

public final class OnboardingProgressObserver extends Lambda<Object> implements app.function.Transformer {
    public final int variant;
    public final OnboardingDummyDataFragment $tmp0;

    public OnboardingProgressObserver(OnboardingDummyDataFragment onboardingDummyDataFragment, int variant) {
        super(1);
        this.variant = variant;
        this.$tmp0 = onboardingDummyDataFragment;
    }

    @Override
    public final Object transform(Object obj) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        OnboardingDummyDataFragment onboardingDummyDataFragment = this.$tmp0;
        switch (variant) {
            case 0:
                Boolean bool = (Boolean) obj;
                onboardingDummyDataFragment.getClass();
                ProgressBar progressBar = ((ProgressTextBinding) onboardingDummyDataFragment.getBinding()).progressBar;
                i1_2.p(progressBar, "progressBar");
                i1_2.n(bool);
                GoogleAccountAuthorizer.setVisible(progressBar, bool);
                // A false flag sets the page to OK and advances the wizard at once, so the page
                // moves on as soon as loading turns false; a true flag shows WORKING and the page
                // stays.
                onboardingDummyDataFragment.pushState(bool.booleanValue() ? PageState.WORKING : PageState.OK);
                if (!bool.booleanValue()) {
                    onboardingDummyDataFragment.goToNextPage();
                }
                return unit;
            default:
                ProgressInfo progressInfo = (ProgressInfo) obj;
                onboardingDummyDataFragment.getClass();
                ((ProgressTextBinding) onboardingDummyDataFragment.getBinding()).textView.setText(progressInfo.message);
                return unit;
        }
    }
}
