/*
 * Groups a column chart, a line chart and their legend view under one Widget; the constructor
 * stores each reference as given, with no null checks and no view lookup of its own.
 */
package app.ui.binding;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;

import net.garvotec.android.apps.myandroidearnings.ui.reports.view.LegendView;

import ui.Widget;

public final class ChartLegendBinding implements Widget {
    public final ColumnChartView columnChartView;
    public final LegendView legendView;
    public final LineChartView lineChartView;

    public ChartLegendBinding(ColumnChartView columnChartView, LegendView legendView, LineChartView lineChartView) {
        this.columnChartView = columnChartView;
        this.legendView = legendView;
        this.lineChartView = lineChartView;
    }

}
