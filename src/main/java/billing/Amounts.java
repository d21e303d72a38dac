package billing;

/**
 * One amount of an order, as the buyer paid it and as the seller gets it, each in its currency.
 */
public final class Amounts {
    public final double buyerValue;
    public final String buyerCurrency;
    public final double sellerValue;
    public final String sellerCurrency;

    public Amounts(double buyerValue, String buyerCurrency, double sellerValue, String sellerCurrency) {
        this.buyerValue = buyerValue;
        this.buyerCurrency = buyerCurrency;
        this.sellerValue = sellerValue;
        this.sellerCurrency = sellerCurrency;
    }

    @Override
    public String toString() {
        // Same form as a data class's toString; doubles print through Double.toString, so ten
        // million reads 1.0E7.
        return "Amounts(buyerValue=" + buyerValue + ", buyerCurrency=" + buyerCurrency + ", sellerValue=" + sellerValue + ", sellerCurrency=" + sellerCurrency + ")";
    }
}
