package app.filter;

import billing.Earnings;
import rawdata.ActionDelegate;

/**
 * Which earnings entries count towards a sum.
 */
public final class EarningsFilters {
    private EarningsFilters() {
    }

    /** A cancelled (refunded) order earns nothing; every other entry counts. */
    public static boolean isValid(Earnings earnings) {
        // Only CANCELLED is excluded; every other status counts.
        return earnings.transactionStatus != ActionDelegate.CANCELLED;
    }
}
