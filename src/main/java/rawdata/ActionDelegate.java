package rawdata;

import net.garvotec.android.apps.myandroidearnings.R;

/**
 * State of the order behind an earnings entry, from its Play records: charged, cancelled
 * (refunded), or unknown (no charge record, or an AdMob entry).
 */
public enum ActionDelegate {
    UNKNOWN(R.string.transaction_status_unknown),
    CHARGED(R.string.transaction_status_charged),
    CANCELLED(R.string.transaction_status_cancelled);

    /** The status as the raw data list shows it. */
    public final int labelRes;

    /**
     * Each status holds a string resource id; the words the list shows live in resources.
     */
    ActionDelegate(int labelRes) {
        this.labelRes = labelRes;
    }
}
