/*
 * Builds a RadioPairBinding from an inflated page root after checking for two radio buttons and
 * then a TextView. The TextView must exist but is not kept in the binding. The first failed lookup
 * ends the chain, and the resource name of its ID goes into a NullPointerException message.
 */
package app.onboarding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import app.ui.binding.RadioPairBinding;
import app.ui.views.ViewFinder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import com.google.android.gms.internal.play_billing.i1_2;

import net.garvotec.android.commons.uilib.wizard.WizardPageLayout;

public final class DataSourceBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance; the arity 1 matches Function1, and the strings are the bind name and
     * signature this reference reports.
     */
    public static final DataSourceBinder dataSourceBinder = new DataSourceBinder(1, RadioPairBinding.class, "bind", "bind(Landroid/view/View;)Lnet/garvotec/android/apps/myandroidearnings/databinding/FragmentObSelectDataSourceSelectionBinding;", 0);

    public DataSourceBinder(int $receiver, Class clazz, String str, String str2, int i) {
        super($receiver, clazz, str, str2, i);
    }

    @Override
    public final Object invoke(Object p0) {
        View view = (View) p0;
        i1_2.q(view, "p0");
        // id is updated before each lookup; e.g. if both buttons exist but the text view is
        // missing, id holds 2131297031 and the message names that resource.
        int id = 2131296809;
        RadioButton radioButton = (RadioButton) ViewFinder.findChildViewById(view, 2131296809);
        if (radioButton != null) {
            id = 2131296810;
            RadioButton radioButton2 = (RadioButton) ViewFinder.findChildViewById(view, 2131296810);
            if (radioButton2 != null) {
                id = 2131297031;
                if (((TextView) ViewFinder.findChildViewById(view, 2131297031)) != null) {
                    // Casting the root to WizardPageLayout makes a root of another type fail with
                    // ClassCastException, even though the binding keeps only the two buttons.
                    WizardPageLayout wizardPageLayout = (WizardPageLayout) view;
                    return new RadioPairBinding(radioButton, radioButton2);
                }
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
