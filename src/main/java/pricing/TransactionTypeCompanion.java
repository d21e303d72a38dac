package pricing;

import billing.Amounts;
import billing.CurrencyMismatchException;
import billing.EarningsCategory;
import billing.Price;

/**
 * Helpers of the earnings amounts.
 */
public final class TransactionTypeCompanion {
    private TransactionTypeCompanion() {
    }

    /** The buyer's or the seller's side of the amounts as a price; null without amounts. */
    public static Price findPrice(Amounts amounts, EarningsCategory category) {
        if (amounts == null) {
            return null;
        }
        // ORIGINAL gives the buyer's side. Every other category gives the seller's side.
        if (category == EarningsCategory.ORIGINAL) {
            return new Price(amounts.buyerValue, amounts.buyerCurrency);
        }
        return new Price(amounts.sellerValue, amounts.sellerCurrency);
    }

    /** The sum of two prices in one currency; a null price adds nothing. */
    public static Price add(Price first, Price second) {
        // Two nulls give null. One null returns the other price object itself.
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        // Different currencies throw rather than convert, so callers must add prices in one
        // currency only.
        if (!first.currencyCode.equals(second.currencyCode)) {
            throw new CurrencyMismatchException("Unable to add price with currency code " + second.currencyCode
                    + " to price with currency code " + first.currencyCode);
        }
        return new Price(first.amount + second.amount, first.currencyCode);
    }
}
