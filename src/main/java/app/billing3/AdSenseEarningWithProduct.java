/*
 * Pairs an AdSenseEarning with its Product so reports can use it as a CountryEntry keyed by the
 * earning's country code; equality and hash combine both parts.
 */
package app.billing3;

import com.google.android.gms.internal.play_billing.i1_2;

import report.CountryEntry;

public final class AdSenseEarningWithProduct implements CountryEntry {
   public final AdSenseEarning adSenseEarning;
   public final Product product;

   public AdSenseEarningWithProduct(AdSenseEarning adSenseEarning, Product product) {
      this.adSenseEarning = adSenseEarning;
      this.product = product;
   }

   @Override
   public final String countryCode() {
      // The country comes from the earning, not the product, so grouping by country uses the
      // earning's countryCode.
      return this.adSenseEarning.countryCode;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AdSenseEarningWithProduct)) {
         return false;
      } else {
         AdSenseEarningWithProduct earning = (AdSenseEarningWithProduct)other;
         if (!i1_2.h(this.adSenseEarning, earning.adSenseEarning)) {
            return false;
         } else {
            return i1_2.h(this.product, earning.product);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Both parts are dereferenced, so neither may be null when hashing; the result is the
      // earning's hash times 31 plus the product's hash.
      return this.adSenseEarning.hashCode() * 31 + this.product.hashCode();
   }

   @Override
   public final String toString() {
      return "AdSenseEarningWithProduct(adSenseEarning=" + this.adSenseEarning + ", product=" + this.product + ")";
   }
}
