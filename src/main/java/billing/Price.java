/*
 * Immutable amount paired with a currency code, the unit that Earnings.getPrice returns and adds.
 */
package billing;

import com.google.android.gms.internal.play_billing.i1_2;

public final class Price {
    public final double amount;

    public final String currencyCode;

    public Price(double amount, String currencyCode) {
        i1_2.q(currencyCode, "currencyCode");
        this.amount = amount;
        this.currencyCode = currencyCode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Price)) {
            return false;
        }
        Price price = (Price) other;
        // Double.compare makes NaN equal to NaN and tells 0.0 from -0.0, keeping equals consistent
        // with hashCode.
        if (Double.compare(this.amount, price.amount) != 0 || !i1_2.h(this.currencyCode, price.currencyCode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses Double.hashCode of the amount times 31 plus the currency code's hash, matching the
        // fields equals checks.
        return this.currencyCode.hashCode() + (Double.hashCode(this.amount) * 31);
    }

    @Override
    public final String toString() {
        return "Price(amount=" + this.amount + ", currencyCode=" + this.currencyCode + ")";
    }
}
