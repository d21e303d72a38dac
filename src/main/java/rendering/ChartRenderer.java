package rendering;

/**
 * Draws a report chart of one kind (see ChartConfig).
 */
public interface ChartRenderer {
}
