package app.ui.actions;

import android.widget.ProgressBar;

import app.billing2.GoogleAccountAuthorizer;
import app.function.Transformer;
import app.onboarding.ObDeleteAllDataFragment;
import app.onboarding.OnboardingViewModel;
import app.onboarding.ProgressInfo;
import app.wizard.PageState;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * One function class for several screens' callbacks; kind picks the role: 6 follows the
 * delete-all-data page's loading flag, 7 takes the demo data generator's progress messages.
 */
public final class MultiActionLambda extends Lambda<Object> implements Transformer {
    public final int kind;
    public final Object target;

    public MultiActionLambda(int kind, Object target) {
        // Arity 1: the function takes exactly one argument.
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object transform(Object obj) {
        // Every kind other than 6 runs the progress branch below.
        switch (this.kind) {
            case 6: {
                // While the data is deleted the page shows its progress bar and holds the
                // buttons; once done it moves on by itself.
                ObDeleteAllDataFragment fragment = (ObDeleteAllDataFragment) this.target;
                // The value must be a non-null Boolean; unboxing throws otherwise.
                boolean loading = (Boolean) obj;
                ProgressBar progressBar = fragment.getBinding().progressBar;
                GoogleAccountAuthorizer.setVisible(progressBar, loading);
                // WORKING holds the host's buttons until loading ends and OK is pushed.
                fragment.pushState(loading ? PageState.WORKING : PageState.OK);
                if (!loading) {
                    fragment.goToNextPage();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Progress is posted, since the generator runs off the main thread.
                ((OnboardingViewModel) this.target).progress.postValue((ProgressInfo) obj);
                return Unit.INSTANCE;
            }
        }
    }
}
