/*
 * Holds a currency code with its name; equals checks both fields in turn and hashCode folds them
 * together with a factor of 31.
 */
package billing;

import com.google.android.gms.internal.play_billing.i1_2;

public final class CurrencyInfo {
    public final String currencyCode;
    public final String currencyName;

    public CurrencyInfo(String currencyCode, String currencyName) {
        this.currencyCode = currencyCode;
        this.currencyName = currencyName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CurrencyInfo)) {
            return false;
        }
        CurrencyInfo currencyInfo = (CurrencyInfo) other;
        if (!i1_2.h(this.currencyCode, currencyInfo.currencyCode)) {
            return false;
        }
        return i1_2.h(this.currencyName, currencyInfo.currencyName);
    }

    @Override
    public final int hashCode() {
        // Dereferences both fields, so a null code or name throws NullPointerException here.
        int result = this.currencyCode.hashCode();
        return this.currencyName.hashCode() + (result * 31);
    }

    @Override
    public final String toString() {
        // For example, code EUR and name Euro render as EUR - Euro.
        return this.currencyCode + " - " + this.currencyName;
    }
}
