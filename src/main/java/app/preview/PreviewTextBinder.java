package app.preview;

import java.util.Map;

/**
 * Reads the columns of a report row.
 */
public final class PreviewTextBinder {
    private PreviewTextBinder() {
    }

    /** The column's trimmed text; a missing column throws. */
    public static String getString(String column, Map row) {
        Object value = row.get(column);
        // Only an absent key or a null value throws; an empty column passes as "".
        if (value == null) {
            throw new IllegalArgumentException("`" + column + "` is required, map is " + row);
        }
        return value.toString().trim();
    }

    /** The column's number; thousands separators are left out, and an empty column is zero. */
    public static double getDouble(String column, Map row) {
        // For example, "1,234.50" becomes 1234.5, and a blank column becomes 0.0. Other
        // non-numeric text throws NumberFormatException.
        String text = getString(column, row).replace(",", "");
        return text.isEmpty() ? 0.0 : Double.parseDouble(text);
    }

    /** When the order was charged, in seconds since the epoch. */
    public static long getLong(Map row) {
        // The column must hold a whole number; anything else throws NumberFormatException.
        return Long.parseLong(getString("Order Charged Timestamp", row));
    }
}
