/*
 * Pairs a Record with its Product and exposes the pair as a CountryEntry keyed by the buyer's
 * country; equality and hash combine both parts.
 */
package app.billing3;

import com.google.android.gms.internal.play_billing.i1_2;

import report.CountryEntry;

public final class RecordWithProduct implements CountryEntry {
   public final Record record;
   public final Product product;

   public RecordWithProduct(Record record, Product product) {
      this.record = record;
      this.product = product;
   }

   @Override
   public final String countryCode() {
      // Uses the record's buyersCountry; the product carries no country.
      return this.record.buyersCountry;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RecordWithProduct)) {
         return false;
      } else {
         RecordWithProduct recordWithProduct = (RecordWithProduct)other;
         if (!i1_2.h(this.record, recordWithProduct.record)) {
            return false;
         } else {
            return i1_2.h(this.product, recordWithProduct.product);
         }
      }
   }

   @Override
   public final int hashCode() {
      // record and product are both dereferenced, so neither may be null when hashing; the result
      // is the record's hash times 31 plus the product's hash.
      return this.record.hashCode() * 31 + this.product.hashCode();
   }

   @Override
   public final String toString() {
      return "RecordWithProduct(record=" + this.record + ", product=" + this.product + ")";
   }
}
