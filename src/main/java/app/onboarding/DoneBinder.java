/*
 * Builds a WizardTextBinding from an inflated page root, holding its single required TextView and
 * the root cast to WizardPageLayout. A missing TextView throws a NullPointerException naming the
 * view's resource, and a root of another type fails the cast.
 */
package app.onboarding;

import android.view.View;
import android.widget.TextView;

import app.ui.binding.WizardTextBinding;
import app.ui.views.ViewFinder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import com.google.android.gms.internal.play_billing.i1_2;

import net.garvotec.android.commons.uilib.wizard.WizardPageLayout;

public final class DoneBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance; the arity 1 matches Function1, and the strings are the bind name and
     * signature this reference reports.
     */
    public static final DoneBinder doneBinder = new DoneBinder(1, WizardTextBinding.class, "bind", "bind(Landroid/view/View;)Lnet/garvotec/android/apps/myandroidearnings/databinding/FragmentObDoneBinding;", 0);

    public DoneBinder(int $receiver, Class clazz, String str, String str2, int i) {
        super($receiver, clazz, str, str2, i);
    }

    @Override
    public final Object invoke(Object p0) {
        View view = (View) p0;
        i1_2.q(view, "p0");
        TextView textView = (TextView) ViewFinder.findChildViewById(view, 2131297040);
        if (textView != null) {
            return new WizardTextBinding(textView, (WizardPageLayout) view);
        }
        String name = view.getResources().getResourceName(2131297040);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
