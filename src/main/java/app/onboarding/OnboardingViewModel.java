package app.onboarding;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ui.views.ViewFinder;

import com.google.android.gms.internal.play_billing.i1_2;

import kotlinx.coroutines.Dispatchers;

public final class OnboardingViewModel extends ViewModel {
    /**
     * Starts true, so the page shows its busy state until generation ends.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.TRUE);
    public final MutableLiveData<ProgressInfo> progress = new MutableLiveData<>(new ProgressInfo(""));

    public OnboardingViewModel() {
        // Starts demo data generation as soon as the view model is created, within the view-model
        // scope, on the IO dispatcher.
        i1_2.R(ViewFinder.viewModelScope(this), Dispatchers.getIO(), new DemoDataGenerator(this, null), 2);
    }
}
