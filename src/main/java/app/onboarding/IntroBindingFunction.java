/*
 * Binds the intro page's root view to a SingleTextBinding that holds only its title text view. The
 * image and body text views are looked up first, only to check that they exist, and the first one
 * missing ends with an exception that names its resource.
 */
package app.onboarding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import app.ui.binding.SingleTextBinding;
import app.ui.views.ViewFinder;

import com.google.android.gms.internal.play_billing.i1_2;

import net.garvotec.android.apps.myandroidearnings.R;
import net.garvotec.android.commons.uilib.wizard.WizardPageLayout;

public final class IntroBindingFunction extends FunctionReferenceImpl implements Function1 {
    public static final IntroBindingFunction INSTANCE = new IntroBindingFunction(1, SingleTextBinding.class, "bind", "bind(Landroid/view/View;)Lnet/garvotec/android/apps/myandroidearnings/databinding/FragmentObIntroBinding;", 0);

    public IntroBindingFunction(int arity, Class cls, String str, String str2, int flags) {
        super(arity, cls, str, str2, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        i1_2.q(view, "p0");
        // The lookups run image, body text, then title; with the image present and textView
        // absent, missingId is R.id.textView when the throw below is reached.
        int missingId = R.id.imageView;
        if (((ImageView) ViewFinder.findChildViewById(view, R.id.imageView)) != null) {
            missingId = R.id.textView;
            if (((TextView) ViewFinder.findChildViewById(view, R.id.textView)) != null) {
                missingId = R.id.textViewTitle;
                TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.textViewTitle);
                if (textView != null) {
                    // The root must be a WizardPageLayout, even though only the title view is
                    // stored.
                    WizardPageLayout layout = (WizardPageLayout) view;
                    return new SingleTextBinding(textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
