package app.onboarding;

import androidx.lifecycle.K_2;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.internal.play_billing.i1_2;

import helpers.ViewFinder;

public final class DeleteAllDataViewModel extends ViewModel {
    /**
     * Starts true, because the cleanup begins as soon as the view model is created.
     */
    public final K_2 loading = new K_2(Boolean.TRUE);

    public DeleteAllDataViewModel() {
        // The work runs in the view model scope, so it is cancelled if the view model is cleared
        // first.
        i1_2.R(ViewFinder.getViewModelScope(this), null, new OnboardingDataCoroutine(this, null), 3);
    }
}
