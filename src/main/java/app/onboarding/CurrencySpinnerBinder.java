/*
 * Builds a SpinnerBinding from an inflated page root by finding its single required Spinner child.
 * If the Spinner is absent, the resource name of its ID is put into a NullPointerException
 * message.
 */
package app.onboarding;

import android.view.View;
import android.widget.Spinner;

import app.ui.binding.SpinnerBinding;
import app.ui.views.ViewFinder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import com.google.android.gms.internal.play_billing.i1_2;

import net.garvotec.android.commons.uilib.wizard.WizardPageLayout;

public final class CurrencySpinnerBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance; the arity 1 matches Function1, and the strings are the bind name and
     * signature this reference reports.
     */
    public static final CurrencySpinnerBinder currencySpinnerBinder = new CurrencySpinnerBinder(1, SpinnerBinding.class, "bind", "bind(Landroid/view/View;)Lnet/garvotec/android/apps/myandroidearnings/databinding/FragmentObCurrencySelectionBinding;", 0);

    public CurrencySpinnerBinder(int $receiver, Class clazz, String str, String str2, int i) {
        super($receiver, clazz, str, str2, i);
    }

    @Override
    public final Object invoke(Object p0) {
        View view = (View) p0;
        i1_2.q(view, "p0");
        int id = 2131296905;
        Spinner spinner = (Spinner) ViewFinder.findChildViewById(view, 2131296905);
        if (spinner != null) {
            // The root is cast to WizardPageLayout even though the binding keeps only the spinner,
            // so a root of another type throws ClassCastException here.
            WizardPageLayout wizardPageLayout = (WizardPageLayout) view;
            return new SpinnerBinding(spinner);
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
