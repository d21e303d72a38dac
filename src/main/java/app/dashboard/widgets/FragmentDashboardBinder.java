/*
 * A single shared function that turns the dashboard's inflated root view into a LinearViewBinding
 * around its widgetsHolderLayout child, failing at bind time if that child is missing.
 */
package app.dashboard.widgets;

import app.ui.views.ViewFinder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.function.Transformer;
import app.ui.binding.LinearViewBinding;

import com.google.android.gms.internal.play_billing.i1_2;

import kotlin.jvm.internal.Lambda;

import net.garvotec.android.apps.myandroidearnings.R;

public final class FragmentDashboardBinder extends Lambda<Object> implements Transformer {
    /**
     * Only the arity 1 reaches the superclass; the class, method name and signature arguments are
     * not stored.
     */
    public static final FragmentDashboardBinder BINDER = new FragmentDashboardBinder(1, LinearViewBinding.class, "bind", "bind(Landroid/view/View;)Lnet/garvotec/android/apps/myandroidearnings/databinding/FragmentDashboardBinding;", 0);

    public FragmentDashboardBinder(int i, Class cls, String str, String str2, int i2) {
        super(i);
    }

    @Override // app.function.Transformer
    public final Object transform(Object obj) {
        View view = (View) obj;
        i1_2.q(view, "p0");
        LinearLayout layout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.widgetsHolderLayout);
        // A missing child raises a NullPointerException naming the resource, such as one ending in
        // id/widgetsHolderLayout, instead of returning a binding with a null layout.
        if (layout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.widgetsHolderLayout)));
        }
        ScrollView scrollView = (ScrollView) view;
        return new LinearViewBinding(layout);
    }
}
