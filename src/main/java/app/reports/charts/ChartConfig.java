/*
 * Base holder that pairs the renderer and the value formatter a report chart uses; both fields are
 * final and set only by the constructor.
 */
package app.reports.charts;

import formatters.ValueFormatter;
import formatting.ChartValueFormatter;
import rendering.ChartRenderer;

public abstract class ChartConfig {
    public final ChartRenderer renderer;
    public final ValueFormatter formatter;

    /**
     * Config for report charts.
     */
    public ChartConfig(ChartRenderer geometryFactory, ChartValueFormatter formatter) {
        this.renderer = geometryFactory;
        this.formatter = formatter;
    }
}
