/*
 * Supplies one shared line-chart configuration, built once when the class loads.
 */
package app.reports.charts;

import formatting.ChartValueFormatter;
import rendering.ChartRenderer;
import renderers.IndexedChartRenderer;

public final class LineChartConfig extends ChartConfig {
    public static final LineChartConfig LINE;

    static {
        // This is built the same way as ColumnChartConfig.COLUMN, except that the renderer gets
        // the code 2 and the formatter gets 1.
        IndexedChartRenderer renderer = new IndexedChartRenderer(2);
        ChartValueFormatter formatter = new ChartValueFormatter(1);
        LINE = new LineChartConfig(renderer, formatter);
    }

    public LineChartConfig(ChartRenderer geometryFactory, ChartValueFormatter formatter) {
        super(geometryFactory, formatter);
    }
}
