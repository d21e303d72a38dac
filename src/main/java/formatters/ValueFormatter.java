package formatters;

/**
 * Formats the values of a report chart (see ChartConfig).
 */
public interface ValueFormatter {
}
