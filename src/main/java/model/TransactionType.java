package model;

/**
 * Kind of a Play earnings row. The label is the text of the report's "Transaction Type" column;
 * the value is what the Record table stores.
 */
public enum TransactionType {
    CHARGE("CHARGE", "Charge"),
    CHARGE_REFUND("CHARGE_REFUND", "Charge refund"),
    GOOGLE_FEE("GOOGLE_FEE", "Google fee"),
    GOOGLE_FEE_REFUND("GOOGLE_FEE_REFUND", "Google fee refund"),
    TAX("TAX", "Tax"),
    TAX_REFUND("TAX_REFUND", "Tax refund");

    /**
     * The stored text; the constant's name may change as long as this stays.
     */
    public final String value;
    public final String label;
    /** A refund: its record cancels the order it belongs to. */
    public final boolean cancelled = name().endsWith("_REFUND");

    TransactionType(String value, String label) {
        this.value = value;
        this.label = label;
    }
}
