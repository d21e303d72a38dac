/*
 * Groups a root view, a legend view and a column chart under one Widget; the constructor stores
 * them as given, in a parameter order that differs from the field order.
 */
package app.ui.binding;

import android.view.View;

import lecho.lib.hellocharts.view.ColumnChartView;

import net.garvotec.android.apps.myandroidearnings.ui.reports.view.LegendView;

import ui.Widget;

public final class ColumnChartBinding implements Widget {
    public final ColumnChartView columnChartView;
    public final View view;
    public final LegendView legendView;

    public ColumnChartBinding(View view, LegendView legendView, ColumnChartView columnChartView) {
        this.view = view;
        this.legendView = legendView;
        this.columnChartView = columnChartView;
    }

}
