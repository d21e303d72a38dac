/*
 * Builds a WizardButtonBinding from an inflated wizard page root by looking up three required
 * child views, one after another. Each lookup runs only if the previous one succeeded, so the
 * first missing view ends the chain with a NullPointerException whose message holds that view's
 * resource name. The static instance is the one shared function object for this page.
 */
package app.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.ui.binding.WizardButtonBinding;
import app.ui.views.ViewFinder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import com.google.android.gms.internal.play_billing.i1_2;

import net.garvotec.android.commons.uilib.wizard.WizardPageLayout;

public final class AdMobLoginBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance; the arity 1 matches Function1, and the strings are the bind name and
     * signature this reference reports.
     */
    public static final AdMobLoginBinder adMobLoginBinder = new AdMobLoginBinder(1, WizardButtonBinding.class, "bind", "bind(Landroid/view/View;)Lnet/garvotec/android/apps/myandroidearnings/databinding/FragmentObAdmobLoginBinding;", 0);

    public AdMobLoginBinder(int $receiver, Class clazz, String str, String str2, int i) {
        super($receiver, clazz, str, str2, i);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        i1_2.q(view, "p0");
        // id is updated before each lookup, so the exception names the first missing view; e.g. if
        // the button exists but the next text view does not, id still holds 2131296973 when the
        // chain stops.
        int id = 2131296435;
        Button button = (Button) ViewFinder.findChildViewById(view, 2131296435);
        if (button != null) {
            id = 2131296973;
            if (((TextView) ViewFinder.findChildViewById(view, 2131296973)) != null) {
                id = 2131297010;
                TextView textView = (TextView) ViewFinder.findChildViewById(view, 2131297010);
                if (textView != null) {
                    // The middle TextView is only checked for presence and is not kept. The root
                    // itself is cast to WizardPageLayout, so a root of another type throws
                    // ClassCastException here instead of the missing-view error.
                    return new WizardButtonBinding(button, textView, (WizardPageLayout) view);
                }
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
