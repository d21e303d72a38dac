package pricing;

import billing.Amounts;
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
        if (category == EarningsCategory.ORIGINAL) {
            return new Price(amounts.buyerValue, amounts.buyerCurrency);
        }
        return new Price(amounts.sellerValue, amounts.sellerCurrency);
    }
}
