/*
 * Binds an inflated stacked bar chart layout to a ColumnChartBinding by looking up its legend view
 * and column chart view among the root's children. BINDER is the shared instance to pass wherever
 * a view-to-binding function is expected.
 */
package app.reports.charts;

import android.view.View;

import app.ui.binding.ColumnChartBinding;

import com.google.android.gms.internal.play_billing.i1_2;

import app.function.Transformer;


import lecho.lib.hellocharts.view.ColumnChartView;

import net.garvotec.android.apps.myandroidearnings.R;
import net.garvotec.android.apps.myandroidearnings.ui.reports.view.LegendView;

import app.ui.views.ViewFinder;

public final class StackedBarChartBindingFunction implements Transformer {
    public static final StackedBarChartBindingFunction BINDER = new StackedBarChartBindingFunction(1, ColumnChartBinding.class, "bind", "bind(Landroid/view/View;)Lnet/garvotec/android/apps/myandroidearnings/databinding/FragmentStackedBarChartBinding;", 0);

    @Override
    public final Object transform(Object obj) {
        View view = (View) obj;
        i1_2.q(view, "p0");
        LegendView legendView = (LegendView) ViewFinder.findChildViewById(view, R.id.legend_view);
        // The legend view is checked first, so when both views are missing, the error names the
        // legend's id.
        if (legendView != null) {
            ColumnChartView columnChartView = (ColumnChartView) ViewFinder.findChildViewById(view, R.id.stacked_bar_chart);
            if (columnChartView != null) {
                return new ColumnChartBinding(view, legendView, columnChartView);
            }
            // A missing view throws NullPointerException naming the resource whose id wasn't
            // found.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.stacked_bar_chart)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.legend_view)));
    }

    /**
     * All arguments are ignored, and transform doesn't depend on them.
     */
    public StackedBarChartBindingFunction(int i, Class cls, String str, String str2, int i2) {
        // A reference to the binding's bind(View); only its call is used.
    }
}
