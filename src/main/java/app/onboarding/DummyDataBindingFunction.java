/*
 * Turns a page's root view into a ProgressTextBinding, and fails with the resource name of the
 * first required child view that is missing. Three children are looked up in order; the progress
 * bar and the last text view are kept, while the middle text view only has to exist.
 */
package app.onboarding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import app.ui.binding.ProgressTextBinding;
import app.ui.views.ViewFinder;

import com.google.android.gms.internal.play_billing.i1_2;

import net.garvotec.android.apps.myandroidearnings.R;
import net.garvotec.android.commons.uilib.wizard.WizardPageLayout;

public final class DummyDataBindingFunction extends FunctionReferenceImpl implements Function1 {
    public static final DummyDataBindingFunction INSTANCE = new DummyDataBindingFunction(1, ProgressTextBinding.class, "bind", "bind(Landroid/view/View;)Lnet/garvotec/android/apps/myandroidearnings/databinding/FragmentObDummyDataBinding;", 0);

    public DummyDataBindingFunction(int arity, Class cls, String str, String str2, int flags) {
        super(arity, cls, str, str2, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        i1_2.q(view, "p0");
        // missingId always holds the id of the lookup about to run, so the exception below names
        // the view that was absent; a missing 2131297037, for example, is reported by that id's
        // resource name.
        int missingId = R.id.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(view, R.id.progressBar);
        if (progressBar != null) {
            missingId = 2131296973;
            if ((TextView) ViewFinder.findChildViewById(view, 2131296973) != null) {
                missingId = 2131297037;
                TextView textView = (TextView) ViewFinder.findChildViewById(view, 2131297037);
                if (textView != null) {
                    WizardPageLayout layout = (WizardPageLayout) view;
                    return new ProgressTextBinding(progressBar, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
