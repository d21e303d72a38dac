/*
 * Chart configuration subclass that adds only a shared DEFAULT instance, built from a default
 * renderer and a value formatter, each constructed with 0.
 */
package app.reports.charts;

import draw.DefaultRenderer;

import formatting.ValueFormatter;

import render.Renderer;

public final class DefaultReportOptions extends ChartConfig {

    public static final DefaultReportOptions DEFAULT = new DefaultReportOptions(
            new DefaultRenderer(0),
            new ValueFormatter(0));

    public DefaultReportOptions(Renderer renderer, ValueFormatter formatter) {
        super(renderer, formatter);
    }

}
