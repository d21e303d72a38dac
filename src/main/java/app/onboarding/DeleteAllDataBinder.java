/*
 * Builds a ProgressBinding from an inflated page root, requiring a ProgressBar and then a
 * TextView. Only the ProgressBar is kept; the TextView is checked for presence. The first missing
 * view ends the chain, and the exception message names that view's resource.
 */
package app.onboarding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.binding.ProgressBinding;
import app.ui.views.ViewFinder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import com.google.android.gms.internal.play_billing.i1_2;

import net.garvotec.android.commons.uilib.wizard.WizardPageLayout;

public final class DeleteAllDataBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance; the arity 1 matches Function1, and the strings are the bind name and
     * signature this reference reports.
     */
    public static final DeleteAllDataBinder deleteAllDataBinder = new DeleteAllDataBinder(1, ProgressBinding.class, "bind", "bind(Landroid/view/View;)Lnet/garvotec/android/apps/myandroidearnings/databinding/FragmentObDeleteAllDataBinding;", 0);

    public DeleteAllDataBinder(int $receiver, Class clazz, String str, String str2, int i) {
        super($receiver, clazz, str, str2, i);
    }

    @Override
    public final Object invoke(Object p0) {
        View view = (View) p0;
        i1_2.q(view, "p0");
        // id tracks the current lookup; e.g. with the progress bar present and the text view
        // absent, the message names 2131296973.
        int id = 2131296803;
        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(view, 2131296803);
        if (progressBar != null) {
            id = 2131296973;
            if (((TextView) ViewFinder.findChildViewById(view, 2131296973)) != null) {
                // The root is cast to WizardPageLayout, so a root of another type throws
                // ClassCastException.
                WizardPageLayout wizardPageLayout = (WizardPageLayout) view;
                return new ProgressBinding(progressBar);
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
