package billing;

/**
 * Which side of an amount: what the buyer paid in the buyer's currency (ORIGINAL), or what the
 * seller gets in the seller's currency (SELLERS).
 */
public enum EarningsCategory {
    /**
     * The two sides are in different currencies, so their values don't compare directly.
     */
    ORIGINAL,
    SELLERS
}
