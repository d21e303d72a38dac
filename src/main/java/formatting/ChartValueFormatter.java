package formatting;

import formatters.ValueFormatter;

/**
 * The value formatters of the report charts, picked by kind: 0 column chart, 1 line chart.
 */
public final class ChartValueFormatter implements ValueFormatter {
    /**
     * 0 or 1, as in the class comment; not checked here.
     */
    public final int kind;

    public ChartValueFormatter(int kind) {
        this.kind = kind;
    }
}
