/*
 * Tracks the earnings of one order: applyRecord folds transaction records into its status,
 * timestamp and three amount slots, and getPrice sums the first two slots for a category. The
 * amount slots are left out of equals, hashCode, toString and the parcel.
 */
package billing;

import text.StringFormat;

import parcel.ParcelCreator;

import pricing.TransactionTypeCompanion;

import model.TransactionType;

import android.os.Parcel;
import android.os.Parcelable;

import app.billing3.Product;
import app.billing3.Record;

import rawdata.ActionDelegate;

import com.google.android.gms.internal.play_billing.i1_2;

public final class Earnings implements Parcelable {
    /**
     * Set by applyRecord from a record whose type ordinal is 0; null until such a record arrives
     * and replaced by each later one.
     */
    public Amounts firstAmount;

    public final Product product;

    /**
     * Slot for records with type ordinal 2, added to firstAmount by getPrice.
     */
    public Amounts secondAmount;

    /**
     * Slot for records with type ordinal 4; getPrice never reads it.
     */
    public Amounts thirdAmount;

    public String orderId;

    public Long timeStamp;

    public String countryCode;

    public ActionDelegate transactionStatus;

    /**
     * Must read values in the same order and form that writeToParcel writes them.
     */
    public static final Parcelable.Creator<Earnings> CREATOR = new ParcelCreator(27);

    public Earnings(String orderId, Long timeStamp, String countryCode, ActionDelegate transactionStatus, Product product) {
        i1_2.q(transactionStatus, "transactionStatus");
        i1_2.q(product, "product");
        this.orderId = orderId;
        this.timeStamp = timeStamp;
        this.countryCode = countryCode;
        this.transactionStatus = transactionStatus;
        this.product = product;
    }

    public final void applyRecord(Record record) {
        i1_2.q(record, "record");
        this.orderId = record.orderId;
        this.countryCode = record.buyersCountry;
        TransactionType transactionType = record.transactionType;
        // A cancelled type always forces CANCELLED, and once cancelled a later CHARGE cannot move
        // it back to CHARGED; other types leave the status as it was.
        if (transactionType.cancelled) {
            this.transactionStatus = ActionDelegate.CANCELLED;
        } else if (transactionType == TransactionType.CHARGE && this.transactionStatus != ActionDelegate.CANCELLED) {
            this.transactionStatus = ActionDelegate.CHARGED;
        }
        long transactionTime = record.transactionTime;
        // Other records only fill an empty timestamp. Example: a non-charge at 100 sets 100, a
        // charge at 200 sets 200, a later non-charge at 300 keeps 200.
        if (transactionType == TransactionType.CHARGE || this.timeStamp == null) {
            this.timeStamp = Long.valueOf(transactionTime);
        }
        int ordinal = transactionType.ordinal();
        if (ordinal == 0) {
            this.firstAmount = new Amounts(record.buyerValue, record.buyerCurrency, record.sellerValue, record.sellerCurrency);
        } else if (ordinal == 2) {
            this.secondAmount = new Amounts(record.buyerValue, record.buyerCurrency, record.sellerValue, record.sellerCurrency);
        } else if (ordinal == 4) {
            this.thirdAmount = new Amounts(record.buyerValue, record.buyerCurrency, record.sellerValue, record.sellerCurrency);
        }
    }

    /**
     * Returns null when the first slot yields no price, even if the second does; the second is
     * added only if its currency matches. Example: 1.99 USD plus 0.50 USD gives 2.49 USD, while
     * USD plus EUR throws CurrencyMismatchException.
     */
    public final Price getPrice(EarningsCategory type) {
        Price firstPrice = TransactionTypeCompanion.findPrice(this.firstAmount, type);
        Price secondPrice = TransactionTypeCompanion.findPrice(this.secondAmount, type);
        if (firstPrice == null) {
            return null;
        }
        if (secondPrice == null) {
            return firstPrice;
        }
        String currencyCode = firstPrice.currencyCode;
        String otherCurrencyCode = secondPrice.currencyCode;
        if (i1_2.h(currencyCode, otherCurrencyCode)) {
            return new Price(firstPrice.amount + secondPrice.amount, currencyCode);
        }
        throw new CurrencyMismatchException(StringFormat.concat("Unable to add price with currency code ", otherCurrencyCode, " to price with currency code ", currencyCode));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Amount slots are not compared, so instances holding different amounts can still be equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Earnings)) {
            return false;
        }
        Earnings earnings = (Earnings) other;
        if (!i1_2.h(this.orderId, earnings.orderId)) {
            return false;
        }
        if (!i1_2.h(this.timeStamp, earnings.timeStamp) || !i1_2.h(this.countryCode, earnings.countryCode) || this.transactionStatus != earnings.transactionStatus || !i1_2.h(this.product, earnings.product)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the same fields as equals, with null strings and timestamp counted as 0, in a
        // multiply-by-31 chain.
        int countryCodeHash = 0;
        String orderId = this.orderId;
        int orderIdHash = (orderId == null ? 0 : orderId.hashCode()) * 31;
        Long timeStamp = this.timeStamp;
        int timeStampHash = (orderIdHash + (timeStamp == null ? 0 : timeStamp.hashCode())) * 31;
        String countryCode = this.countryCode;
        if (countryCode != null) {
            countryCodeHash = countryCode.hashCode();
        }
        return this.product.hashCode() + ((this.transactionStatus.hashCode() + ((timeStampHash + countryCodeHash) * 31)) * 31);
    }

    @Override
    public final String toString() {
        String orderId = this.orderId;
        Long timeStamp = this.timeStamp;
        String countryCode = this.countryCode;
        ActionDelegate transactionStatus = this.transactionStatus;
        Product product = this.product;
        return "Earnings(orderId=" + orderId + ", timeStamp=" + timeStamp + ", countryCode=" + countryCode
                + ", transactionStatus=" + transactionStatus + ", product=" + product + ")";
    }

    /**
     * Writes orderId, a 0 or 1 flag followed by the long only when timeStamp is present,
     * countryCode, the status name, then the product; amounts are not written.
     */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        i1_2.q(out, "out");
        out.writeString(this.orderId);
        Long timeStamp = this.timeStamp;
        if (timeStamp == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(timeStamp.longValue());
        }
        out.writeString(this.countryCode);
        out.writeString(this.transactionStatus.name());
        this.product.writeToParcel(out, flags);
    }

    // Bits 0 and 1 of defaultsMask replace orderId and timeStamp with null.
    public Earnings(String orderId, Long timeStamp, Product product, int defaultsMask) {
        // countryCode is always null and status UNKNOWN here; for example a mask of 3 leaves only
        // product set.
        this((defaultsMask & 1) != 0 ? null : orderId, (defaultsMask & 2) != 0 ? null : timeStamp, null, ActionDelegate.UNKNOWN, product);
    }
}
