package app.onboarding;

import androidx.lifecycle.l0_2;

import app.ui.views.ViewFinder;

import com.google.android.gms.internal.play_billing.i1_2;

public final class OnboardingViewModel extends l0_2 {
    /**
     * Starts true, so the page shows its busy state until generation ends.
     */
    public final androidx.lifecycle.K_2 loading = new androidx.lifecycle.K_2(Boolean.TRUE);
    public final androidx.lifecycle.K_2 progress = new androidx.lifecycle.K_2(new ProgressInfo(""));

    public OnboardingViewModel() {
        // Starts demo data generation as soon as the view model is created, within the view-model
        // scope.
        i1_2.R(ViewFinder.viewModelScope(this), null, new DummyDataLoadCoroutine(this, null), 3);
    }
}
