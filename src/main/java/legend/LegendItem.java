package legend;

/**
 * One entry of a chart legend: its colour, label and total in a currency. The key, if any, names
 * what the entry stands for (an app id, a country code, a source), for drilling down.
 */
public final class LegendItem {
    /** A blank cell that fills up the last row of the legend. */
    public static final LegendItem EMPTY = new LegendItem(0, "", 0.0d, "", false, null);

    /**
     * EMPTY uses 0, a fully transparent colour, so the filler cell shows no swatch.
     */
    public final int color;
    public final String label;
    public final double value;
    public final String currency;
    public final boolean withSymbol;
    /**
     * Null when the entry cannot be drilled into, as in EMPTY.
     */
    public final Object key;

    public LegendItem(int color, String label, double value, String currency, boolean withSymbol, Object key) {
        this.color = color;
        this.label = label;
        this.value = value;
        this.currency = currency;
        this.withSymbol = withSymbol;
        this.key = key;
    }

    @Override
    public String toString() {
        return "LegendItem(color=" + color + ", label=" + label + ", value=" + value + ", currency=" + currency + ", withSymbol=" + withSymbol + ", key=" + key + ")";
    }
}
