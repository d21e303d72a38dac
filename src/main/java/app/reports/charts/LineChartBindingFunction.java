/*
 * Binds an inflated chart layout to its views. Given the root view, it looks up a column chart, a
 * legend and a line chart by ID and wraps them in a ChartLegendBinding, or throws an error that
 * names the first ID not found. One shared BINDER is created when the class loads; the constructor
 * arguments describe the bind(View) method this instance stands for and are not stored.
 */
package app.reports.charts;

import app.ui.views.ViewFinder;

import android.view.View;

import com.google.android.gms.internal.play_billing.i1_2;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;

import net.garvotec.android.apps.myandroidearnings.ui.reports.view.LegendView;
import net.garvotec.android.apps.myandroidearnings.ui.reports.view.ReportContainer;

import app.ui.binding.ChartLegendBinding;
import app.function.Transformer;

public final class LineChartBindingFunction implements Transformer {
    public static final LineChartBindingFunction BINDER;

    static {
        int arity = 1;
        BINDER = new LineChartBindingFunction(arity, ChartLegendBinding.class, "bind", "bind(Landroid/view/View;)Lnet/garvotec/android/apps/myandroidearnings/databinding/FragmentLineChartBinding;", 0);
    }

    public LineChartBindingFunction(int arity, Class owner, String name, String signature, int flags) {
        // A reference to the binding's bind(View); only its call is used.
    }

    @Override
    public final Object transform(Object view) {
        View p0 = (View) view;
        i1_2.q(p0, "p0");
        // viewId is reassigned before each lookup, so when a lookup fails, the message below names
        // exactly the view that was not found.
        int viewId = 2131296406;
        ColumnChartView colChart = (ColumnChartView) ViewFinder.findChildViewById(p0, viewId);
        if (colChart != null) {
            viewId = 2131296648;
            LegendView groupLegendView = (LegendView) ViewFinder.findChildViewById(p0, viewId);
            if (groupLegendView != null) {
                viewId = 2131296652;
                LineChartView lineChart = (LineChartView) ViewFinder.findChildViewById(p0, viewId);
                if (lineChart != null) {
                    ReportContainer container = (ReportContainer) p0;
                    return new ChartLegendBinding(colChart, groupLegendView, lineChart);
                }
            }
        }
        // Reached as soon as any lookup returns null; for example, when the legend is absent, the
        // NullPointerException carries the legend ID's resource name.
        String msg = "Missing required view with ID: ".concat(p0.getResources().getResourceName(viewId));
        throw new NullPointerException(msg);
    }
}
