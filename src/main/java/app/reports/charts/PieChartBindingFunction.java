/*
 * Binds a pie-chart layout. From the root view it finds the legend and the pie chart by ID and
 * wraps them, together with the root, in a PieChartBinding. A single BINDER is created when the
 * class loads, and the constructor ignores its arguments.
 */
package app.reports.charts;

import app.ui.views.ViewFinder;

import android.view.View;

import com.google.android.gms.internal.play_billing.i1_2;

import lecho.lib.hellocharts.view.PieChartView;

import net.garvotec.android.apps.myandroidearnings.ui.reports.view.LegendView;

import app.ui.binding.PieChartBinding;
import app.function.Transformer;

public final class PieChartBindingFunction implements Transformer {
    public static final PieChartBindingFunction BINDER;

    static {
        int arity = 1;
        BINDER = new PieChartBindingFunction(arity, PieChartBinding.class, "bind", "bind(Landroid/view/View;)Lnet/garvotec/android/apps/myandroidearnings/databinding/FragmentPieChartBinding;", 0);
    }

    public PieChartBindingFunction(int arity, Class owner, String name, String signature, int flags) {
        // A reference to the binding's bind(View); only its call is used.
    }

    @Override
    public final Object transform(Object obj) {
        View p0 = (View) obj;
        i1_2.q(p0, "p0");

        // Lookups run in the order legend, then pie chart; viewId always holds the ID being
        // sought, so a failure names the first missing view.
        int viewId = 2131296648;
        LegendView legendView = (LegendView) ViewFinder.findChildViewById(p0, viewId);
        if (legendView != null) {
            viewId = 2131296792;
            PieChartView pieChartView = (PieChartView) ViewFinder.findChildViewById(p0, viewId);
            if (pieChartView != null) {
                return new PieChartBinding(p0, legendView, pieChartView);
            }
        }

        // getResourceName turns the numeric ID into its resource name for the NullPointerException
        // message.
        String msg = "Missing required view with ID: ".concat(p0.getResources().getResourceName(viewId));
        throw new NullPointerException(msg);
    }
}
