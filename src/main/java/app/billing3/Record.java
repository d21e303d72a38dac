/*
 * Immutable row describing one sales transaction. It holds the transaction's id, order id, type
 * and time, the product it refers to and the buyer's country. It also holds the amount in both
 * buyer and seller currency, the conversion rate, and the source network and file name it is
 * tagged with. withProductId derives a copy that points at a different product, and
 * RecordWithProduct pairs a Record with its Product. Equality and hashing cover all thirteen
 * fields.
 */
package app.billing3;

import model.AdNetwork;
import model.TransactionType;

import com.google.android.gms.internal.ads.Rg;
import com.google.android.gms.internal.play_billing.i1_2;

import util.Joiner;

public final class Record {
    public final double buyerValue;
    public final String buyerCurrency;
    public final double sellerValue;
    public final String sellerCurrency;
    /**
     * Stored exactly as given; nothing in this class checks it against buyerValue or sellerValue.
     */
    public final double conversionRate;
    public final String buyersCountry;
    public final String file;
    public final AdNetwork source;
    public final long recordId;
    public final String orderId;
    public final TransactionType transactionType;
    public final long transactionTime;
    public final long productId;

    /**
     * Only orderId, buyersCountry, buyerCurrency, sellerCurrency and file go through i1_2.q here.
     * transactionType and source are assigned as given, yet hashCode dereferences both, so they
     * must be non-null for a Record to be hashed.
     */
    public Record(long recordId, String orderId, TransactionType transactionType, long transactionTime, long productId, String buyersCountry, String buyerCurrency, double buyerValue, String sellerCurrency, double sellerValue, double conversionRate, AdNetwork source, String file) {
        i1_2.q(orderId, "orderId");
        i1_2.q(buyersCountry, "buyersCountry");
        i1_2.q(buyerCurrency, "buyerCurrency");
        i1_2.q(sellerCurrency, "sellerCurrency");
        i1_2.q(file, "file");
        this.recordId = recordId;
        this.orderId = orderId;
        this.transactionType = transactionType;
        this.transactionTime = transactionTime;
        this.productId = productId;
        this.buyersCountry = buyersCountry;
        this.buyerCurrency = buyerCurrency;
        this.buyerValue = buyerValue;
        this.sellerCurrency = sellerCurrency;
        this.sellerValue = sellerValue;
        this.conversionRate = conversionRate;
        this.source = source;
        this.file = file;
    }

    // Copy of the record with only the product id replaced.
    public static Record withProductId(Record record, long newProductId) {
        // Every field other than productId is read from the source record unchanged, so the copy
        // keeps the same recordId and orderId.
        long recordId = record.recordId;
        String orderId = record.orderId;
        TransactionType transactionType = record.transactionType;
        long transactionTime = record.transactionTime;
        String buyersCountry = record.buyersCountry;
        String buyerCurrency = record.buyerCurrency;
        double buyerValue = record.buyerValue;
        String sellerCurrency = record.sellerCurrency;
        double sellerValue = record.sellerValue;
        double conversionRate = record.conversionRate;
        AdNetwork source = record.source;
        String file = record.file;
        // Unlike the constructor, this path also passes transactionType and source to i1_2.q
        // before building the copy.
        i1_2.q(orderId, "orderId");
        i1_2.q(transactionType, "transactionType");
        i1_2.q(buyersCountry, "buyersCountry");
        i1_2.q(buyerCurrency, "buyerCurrency");
        i1_2.q(sellerCurrency, "sellerCurrency");
        i1_2.q(source, "source");
        i1_2.q(file, "file");
        // For example, passing 12 for a record whose productId is 7 yields a new Record that
        // differs only in that field; the original is untouched because every field is final.
        return new Record(recordId, orderId, transactionType, transactionTime, newProductId, buyersCountry, buyerCurrency, buyerValue, sellerCurrency, sellerValue, conversionRate, source, file);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Record)) {
            return false;
        } else {
            Record record = (Record)other;
            if (this.recordId != record.recordId) {
                return false;
            } else if (!i1_2.h(this.orderId, record.orderId)) {
                return false;
            } else if (this.transactionType != record.transactionType) {
                return false;
            } else if (this.transactionTime != record.transactionTime) {
                return false;
            } else if (this.productId != record.productId) {
                return false;
            } else if (!i1_2.h(this.buyersCountry, record.buyersCountry)) {
                return false;
            } else if (!i1_2.h(this.buyerCurrency, record.buyerCurrency)) {
                // Double fields use Double.compare, so NaN equals NaN and 0.0 differs from -0.0,
                // consistent with Double.hashCode in hashCode.
                return false;
            } else if (Double.compare(this.buyerValue, record.buyerValue) != 0) {
                return false;
            } else if (!i1_2.h(this.sellerCurrency, record.sellerCurrency)) {
                return false;
            } else if (Double.compare(this.sellerValue, record.sellerValue) != 0) {
                return false;
            } else if (Double.compare(this.conversionRate, record.conversionRate) != 0) {
                return false;
            } else if (this.source != record.source) {
                return false;
            } else {
                return i1_2.h(this.file, record.file);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order that equals checks them. Inline steps add a field's
        // hash and then multiply by 31, and the Joiner calls are given 31 as well, so any change
        // to the field list must update both methods together.
        int hash = Long.hashCode(this.recordId) * 31;
        hash = Joiner.hashString(this.orderId, hash, 31);
        hash = (this.transactionType.hashCode() + hash) * 31;
        hash = Joiner.hashLong(this.transactionTime, hash, 31);
        hash = Joiner.hashLong(this.productId, hash, 31);
        hash = Joiner.hashString(this.buyersCountry, hash, 31);
        hash = Joiner.hashString(this.buyerCurrency, hash, 31);
        hash = (Double.hashCode(this.buyerValue) + hash) * 31;
        hash = Joiner.hashString(this.sellerCurrency, hash, 31);
        hash = (Double.hashCode(this.sellerValue) + hash) * 31;
        hash = (Double.hashCode(this.conversionRate) + hash) * 31;
        hash = (this.source.hashCode() + hash) * 31;
        // file is the last field and is added without a final multiply.
        return this.file.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // The output names the fields in constructor order; the file value and the closing
        // parenthesis are passed to Rg.p together with the builder.
        return Rg.p(new StringBuilder("Record(recordId=").append(this.recordId).append(", orderId=").append(this.orderId)
                .append(", transactionType=").append(this.transactionType).append(", transactionTime=").append(this.transactionTime)
                .append(", productId=").append(this.productId).append(", buyersCountry=").append(this.buyersCountry)
                .append(", buyerCurrency=").append(this.buyerCurrency).append(", buyerValue=").append(this.buyerValue)
                .append(", sellerCurrency=").append(this.sellerCurrency).append(", sellerValue=").append(this.sellerValue)
                .append(", conversionRate=").append(this.conversionRate).append(", source=").append(this.source)
                .append(", file="), this.file, ")");
    }
}
