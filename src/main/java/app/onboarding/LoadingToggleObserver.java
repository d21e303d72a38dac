/*
 * Maps a loading flag onto OnboardingViewModel2.dataSourceLoaded and acts as both a LiveData
 * Observer and a Transformer. A true flag sets dataSourceLoaded to false. A false flag sets it to
 * true only when the i1_2.h check of a second status value against Boolean.TRUE fails. That second
 * value is bucketStatus for variant 0 and adMobStatus for every other variant.
 */
package app.onboarding;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import com.google.android.gms.internal.play_billing.i1_2;

public final class LoadingToggleObserver extends Lambda<Object> implements app.function.Transformer, Observer<Boolean> {
    /**
     * 0 pairs the flag with bucketStatus, and every other value pairs it with adMobStatus.
     */
    public final int variant;
    public final OnboardingViewModel2 this$0;

    public LoadingToggleObserver(OnboardingViewModel2 onboardingViewModel2, int variant) {
        super(1);
        this.variant = variant;
        this.this$0 = onboardingViewModel2;
    }

    /** As an Observer of the status LiveData, which the view model observes forever. */
    @Override
    public final void onChanged(Boolean value) {
        transform(value);
    }

    @Override
    public final Object transform(Object obj) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        // Both arms call updateLoading; the variant only matters inside it.
        switch (variant) {
            case 0:
                updateLoading(((Boolean) obj).booleanValue());
                return unit;
            default:
                updateLoading(((Boolean) obj).booleanValue());
                return unit;
        }
    }

    public final void updateLoading(boolean loading) {
        int variant = this.variant;
        OnboardingViewModel2 onboardingViewModel2 = this.this$0;
        switch (variant) {
            case 0:
                if (loading) {
                    onboardingViewModel2.dataSourceLoaded.setValue(Boolean.FALSE);
                    return;
                } else if (!i1_2.h(onboardingViewModel2.bucketStatus.getValue(), Boolean.TRUE)) {
                    onboardingViewModel2.dataSourceLoaded.setValue(Boolean.TRUE);
                    return;
                } else {
                    return;
                }
            default:
                if (loading) {
                    onboardingViewModel2.dataSourceLoaded.setValue(Boolean.FALSE);
                    return;
                } else if (!i1_2.h(onboardingViewModel2.adMobStatus.getValue(), Boolean.TRUE)) {
                    onboardingViewModel2.dataSourceLoaded.setValue(Boolean.TRUE);
                    return;
                } else {
                    return;
                }
        }
    }
}
