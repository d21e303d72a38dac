package app.applications;

import flow.MutableStateFlow;
import flow.ViewModelHolder;

import viewutils.ViewFinder;

import androidx.lifecycle.ViewModel;

import com.google.android.gms.internal.play_billing.i1_2;

/**
 * state and uiState are the same flow, and so are selectedApplicationFlow and selectedApplication.
 * The pairs are aliases and do not hold separate state.
 */
public final class ApplicationViewModel extends ViewModel {
    public final MutableStateFlow uiState;
    public final MutableStateFlow selectedApplication;
    public final MutableStateFlow state;
    public final MutableStateFlow selectedApplicationFlow;

    public ApplicationViewModel() {
        MutableStateFlow loadingFlow = ViewModelHolder.mutableStateFlow(LoadingState.INSTANCE);
        this.uiState = loadingFlow;
        MutableStateFlow selectionFlow = ViewModelHolder.mutableStateFlow(null);
        this.selectedApplication = selectionFlow;
        this.state = loadingFlow;
        this.selectedApplicationFlow = selectionFlow;
        // Loading starts as soon as the view model is built, while the state is already
        // LoadingState.
        i1_2.R(ViewFinder.viewModelScope(this), null, new LoadApplicationsSuspend(this, null), 3);
    }
}
