/*
 * Immutable value for one AdSense earning row: its id, the product it belongs to, a timestamp, an
 * amount with its currency, and a country code. Equality and hashing cover all six fields, so two
 * rows that differ only in timestamp or amount are distinct keys in a set or map.
 * AdSenseEarningWithProduct builds its own equality on top of this one.
 */
package app.billing3;

import com.google.android.gms.internal.play_billing.i1_2;

import util.Joiner;

public final class AdSenseEarning {
   public final long adSenseEarningId;
   public final long productId;
   public final long timeStamp;
   public final double value;
   public final String currency;
   public final String countryCode;

   /**
    * currency and countryCode are passed to i1_2.q along with their parameter names before any
    * field is set; the long ids, timeStamp and value are assigned without that step.
    */
   public AdSenseEarning(long adSenseEarningId, long productId, long timeStamp, double value, String currency, String countryCode) {
      i1_2.q(currency, "currency");
      i1_2.q(countryCode, "countryCode");
      this.adSenseEarningId = adSenseEarningId;
      this.productId = productId;
      this.timeStamp = timeStamp;
      this.value = value;
      this.currency = currency;
      this.countryCode = countryCode;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AdSenseEarning)) {
         return false;
      } else {
         AdSenseEarning earning = (AdSenseEarning)other;
         if (this.adSenseEarningId != earning.adSenseEarningId) {
            return false;
         } else if (this.productId != earning.productId) {
            return false;
         } else if (this.timeStamp != earning.timeStamp) {
            return false;
         } else if (Double.compare(this.value, earning.value) != 0) {
            return false;
         } else if (!i1_2.h(this.currency, earning.currency)) {
            return false;
         } else {
            return i1_2.h(this.countryCode, earning.countryCode);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Fields are folded into the hash in the same order that equals compares them, with 31 given
      // as the multiplier at each step; the last field, countryCode, is added without a further
      // multiply.
      int hash = Long.hashCode(this.adSenseEarningId) * 31;
      hash = Joiner.hashLong(this.productId, hash, 31);
      hash = Joiner.hashLong(this.timeStamp, hash, 31);
      hash = (Double.hashCode(this.value) + hash) * 31;
      hash = Joiner.hashString(this.currency, hash, 31);
      return this.countryCode.hashCode() + hash;
   }

   @Override
   public final String toString() {
      return "AdSenseEarning(adSenseEarningId=" + this.adSenseEarningId + ", productId=" + this.productId + ", timeStamp=" + this.timeStamp + ", value=" + this.value + ", currency=" + this.currency + ", countryCode=" + this.countryCode + ")";
   }
}
