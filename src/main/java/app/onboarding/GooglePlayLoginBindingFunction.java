/*
 * Builds a GooglePlayLoginBinding from the login page's root view by looking up five required
 * children in a fixed order: login button, client id input, scroll view, client id input layout
 * and error text. Four of them, plus the root cast to WizardPageLayout, go into the binding, and
 * the input layout is only checked for presence. The first absent view ends the chain and is
 * reported by its resource name.
 */
package app.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import app.ui.binding.GooglePlayLoginBinding;
import app.ui.views.ViewFinder;

import com.google.android.gms.internal.play_billing.i1_2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.garvotec.android.apps.myandroidearnings.R;
import net.garvotec.android.commons.uilib.wizard.WizardPageLayout;

public final class GooglePlayLoginBindingFunction extends FunctionReferenceImpl implements Function1 {
    public static final GooglePlayLoginBindingFunction INSTANCE = new GooglePlayLoginBindingFunction(1, GooglePlayLoginBinding.class, "bind", "bind(Landroid/view/View;)Lnet/garvotec/android/apps/myandroidearnings/databinding/FragmentObGooglePlayAccountLoginBinding;", 0);

    public GooglePlayLoginBindingFunction(int arity, Class cls, String str, String str2, int flags) {
        super(arity, cls, str, str2, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        i1_2.q(view, "p0");
        // missingId moves forward before each lookup, so if the scroll view is found but
        // tiClientId is not, the exception names tiClientId rather than an earlier view.
        int missingId = R.id.btnLogin;
        Button button = (Button) ViewFinder.findChildViewById(view, R.id.btnLogin);
        if (button != null) {
            missingId = R.id.etClientId;
            TextInputEditText textInputEditText = (TextInputEditText) ViewFinder.findChildViewById(view, R.id.etClientId);
            if (textInputEditText != null) {
                missingId = R.id.scrollView;
                ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(view, R.id.scrollView);
                if (scrollView != null) {
                    missingId = R.id.tiClientId;
                    if (((TextInputLayout) ViewFinder.findChildViewById(view, R.id.tiClientId)) != null) {
                        missingId = R.id.tvCloudStorageLoginError;
                        TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.tvCloudStorageLoginError);
                        if (textView != null) {
                            // The root must be a WizardPageLayout; any other view type fails this
                            // cast with ClassCastException instead of the missing-view message.
                            WizardPageLayout layout = (WizardPageLayout) view;
                            return new GooglePlayLoginBinding(button, textInputEditText, scrollView, textView, layout);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
