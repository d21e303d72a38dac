/*
 * Supplies one shared column-chart configuration, built once when the class loads.
 */
package app.reports.charts;

import formatting.ChartValueFormatter;
import rendering.ChartRenderer;
import renderers.IndexedChartRenderer;

public final class ColumnChartConfig extends ChartConfig {
    public static final ColumnChartConfig COLUMN;

    static {
        // The renderer gets 1 and the formatter 0, while LineChartConfig passes 2 and 1; these
        // codes are the only difference between the two configurations.
        IndexedChartRenderer renderer = new IndexedChartRenderer(1);
        ChartValueFormatter formatter = new ChartValueFormatter(0);
        COLUMN = new ColumnChartConfig(renderer, formatter);
    }

    public ColumnChartConfig(ChartRenderer geometryFactory, ChartValueFormatter formatter) {
        super(geometryFactory, formatter);
    }
}
