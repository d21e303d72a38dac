package renderers;

import rendering.ChartRenderer;

/**
 * The renderers of the report charts, picked by kind: 1 column chart, 2 line chart.
 */
public final class IndexedChartRenderer implements ChartRenderer {
    public final int kind;

    /**
     * The kind is stored as given; no range is checked here.
     */
    public IndexedChartRenderer(int kind) {
        this.kind = kind;
    }
}
