package app.onboarding;

import android.widget.ProgressBar;

import app.billing2.GoogleAccountAuthorizer;
import app.lambdas.LambdaBase;
import app.lang.Unit;
import app.reflect.Property;
import app.ui.binding.ProgressTextBinding;
import app.wizard.PageState;

import com.google.android.gms.internal.play_billing.i1_2;

/**
 * Variant 0 handles the loading flag; any other variant shows the progress message.
 */
public final class OnboardingProgressObserver extends LambdaBase implements app.function.Transformer {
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
                Property[] properties = OnboardingDummyDataFragment.$$delegatedProperties;
                onboardingDummyDataFragment.getClass();
                Property property = OnboardingDummyDataFragment.$$delegatedProperties[0];
                // Resolves the view binding on every call, so it must run only while the
                // fragment's view exists.
                ProgressBar progressBar = ((ProgressTextBinding) onboardingDummyDataFragment.binding.getValue(onboardingDummyDataFragment, property)).progressBar;
                i1_2.p(progressBar, "progressBar");
                // A null loading value throws here.
                i1_2.n(bool);
                GoogleAccountAuthorizer.setVisible(progressBar, bool);
                onboardingDummyDataFragment.setState(bool.booleanValue() ? PageState.WORKING : PageState.OK);
                // Advances the wizard automatically once loading turns false.
                if (!bool.booleanValue()) {
                    onboardingDummyDataFragment.proceed();
                }
                return unit;
            default:
                ProgressInfo progressInfo = (ProgressInfo) obj;
                Property[] properties2 = OnboardingDummyDataFragment.$$delegatedProperties;
                onboardingDummyDataFragment.getClass();
                Property property2 = OnboardingDummyDataFragment.$$delegatedProperties[0];
                ((ProgressTextBinding) onboardingDummyDataFragment.binding.getValue(onboardingDummyDataFragment, property2)).progressText.setText(progressInfo.message);
                return unit;
        }
    }
}
