/*
 * Immutable pair of amount and currency code, used as widget state and as the comparison total
 * inside CalculationResult; equality and hashing cover both fields.
 */
package earnings;

import com.google.android.gms.internal.play_billing.i1_2;

public final class TotalEarnings implements WidgetState {
    public final double value;
    public final String currency;

    public TotalEarnings(double amount, String str) {
        this.value = amount;
        this.currency = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TotalEarnings)) {
            return false;
        }
        TotalEarnings unverifiedEarnings = (TotalEarnings) obj;
        // Double.compare treats NaN as equal to itself and separates 0.0 from -0.0, which keeps
        // equals consistent with Double.hashCode.
        return Double.compare(this.value, unverifiedEarnings.value) == 0 && i1_2.h(this.currency, unverifiedEarnings.currency);
    }

    public final int hashCode() {
        return this.currency.hashCode() + (Double.hashCode(this.value) * 31);
    }

    public final String toString() {
        return "TotalEarnings(value=" + this.value + ", currency=" + this.currency + ")";
    }
}
