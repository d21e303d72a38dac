/*
 * Unchecked exception thrown by Earnings.getPrice when two prices carry different currency codes.
 */
package billing;

import com.google.android.gms.internal.play_billing.i1_2;

public final class CurrencyMismatchException extends RuntimeException {
    public CurrencyMismatchException(String message) {
        super(message);
        i1_2.q(message, "message");
    }
}
