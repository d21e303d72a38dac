/*
 * The constructor hands a new ResetPreferencesCoroutine to i1_2.R, together with viewModelScope
 * and the IO dispatcher. loading starts as true, and that coroutine posts false to it once its
 * reset finishes.
 */
package app.onboarding;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.internal.play_billing.i1_2;

import app.ui.views.ViewFinder;

import kotlinx.coroutines.Dispatchers;

public final class DeleteAllDataViewModel extends ViewModel {
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.TRUE);

    public DeleteAllDataViewModel() {
        i1_2.R(ViewFinder.viewModelScope(this), Dispatchers.getIO(), new ResetPreferencesCoroutine(this, null), 2);
    }
}
