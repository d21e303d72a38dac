/*
 * Holds two state flows for the app-edit screen. uiState starts as LoadingState and
 * selectedApplication starts as null. The constructor launches LoadApplicationsSuspend in the view
 * model's scope, and loadResult later turns each list into a LoadedState.
 */
package app.applications;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.List;

import com.google.android.gms.internal.play_billing.i1_2;

public final class ApplicationViewModel extends ViewModel {
    public final MutableStateFlow uiState;
    public final MutableStateFlow selectedApplication;
    public final MutableStateFlow state;
    public final MutableStateFlow selectedApplicationFlow;

    public ApplicationViewModel() {
        MutableStateFlow loadingFlow = StateFlowKt.MutableStateFlow(LoadingState.INSTANCE);
        this.uiState = loadingFlow;
        MutableStateFlow selectionFlow = StateFlowKt.MutableStateFlow(null);
        this.selectedApplication = selectionFlow;
        // state and selectedApplicationFlow are the same objects as uiState and
        // selectedApplication, so a write through either name reaches the same collectors.
        this.state = loadingFlow;
        this.selectedApplicationFlow = selectionFlow;
        // Launched last because the coroutine is given this, and the flows it may write must
        // already be assigned.
        i1_2.R(ViewModelKt.getViewModelScope(this), null, new LoadApplicationsSuspend(this, null), 3);
    }

    /** Each list the database gives becomes the loaded state. */
    public final void loadResult(List applications) {
        uiState.setValue(new LoadedState(applications));
    }
}
