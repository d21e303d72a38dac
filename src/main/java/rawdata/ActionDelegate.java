package rawdata;

/**
 * State of the order behind an earnings entry, from its Play records: charged, cancelled
 * (refunded), or unknown (no charge record, or an AdMob entry).
 */
public enum ActionDelegate {
    UNKNOWN,
    CHARGED,
    CANCELLED
}
