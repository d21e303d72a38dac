package app.applications;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;

import app.billing3.Application;

import com.google.android.gms.internal.play_billing.i1_2;

import app.function.Transformer;

import kotlin.jvm.internal.Lambda;

/**
 * One class covers two callbacks, chosen by mode. Mode 0 records the chosen application. Any other
 * mode clears the selection and saves the edited one.
 */
public final class ApplicationHandler extends Lambda<Object> implements Transformer {
    public final int mode;
    public final AppEditFragment fragment;

    public final void handleApplication(Application updatedApplication) {
        int mode = this.mode;
        AppEditFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                i1_2.q(updatedApplication, "application");
                ApplicationViewModel viewModel = fragment.getViewModel();
                viewModel.selectedApplication.setValue(updatedApplication);
                break;
            default:
                i1_2.q(updatedApplication, "updatedApplication");
                ApplicationViewModel viewModel2 = fragment.getViewModel();
                // The selection is cleared before the save starts. The save runs in the view
                // model's scope on the IO dispatcher, so it is not tied to the fragment's lifetime.
                viewModel2.selectedApplication.setValue(null);
                i1_2.R(ViewModelKt.getViewModelScope(viewModel2), Dispatchers.getIO(), new ApplicationPublishCoroutine(updatedApplication, null), 2);
                break;
        }
    }

    public ApplicationHandler(AppEditFragment fragment, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * Both modes cast the argument to Application. Any other argument type throws ClassCastException.
     */
    @Override
    public final Object transform(Object p1) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                Application applications = (Application) p1;
                handleApplication(applications);
                return unit;
            default:
                Application app = (Application) p1;
                handleApplication(app);
                return unit;
        }
    }
}
