/*
 * Groups a root view, a legend view and a pie chart under one Widget; each reference is stored as
 * passed, with no null checks or view lookup.
 */
package app.ui.binding;

import android.view.View;

import lecho.lib.hellocharts.view.PieChartView;

import net.garvotec.android.apps.myandroidearnings.ui.reports.view.LegendView;

import ui.Widget;

public final class PieChartBinding implements Widget {
    public final View view;
    public final LegendView legendView;
    public final PieChartView pieChartView;

    public PieChartBinding(View view, LegendView legendView, PieChartView pieChartView) {
        this.view = view;
        this.legendView = legendView;
        this.pieChartView = pieChartView;
    }

}
