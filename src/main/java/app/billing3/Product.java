/*
 * Parcelable value for one product of an app: a numeric id, the owning package, a title, an
 * optional sku and a ProductType. It travels through Parcels using writeToParcel and the CREATOR
 * built from IndexedCreator(26). It is embedded in RecordWithProduct and
 * AdSenseEarningWithProduct, whose equality and hash include this one.
 */
package app.billing3;

import parcel.IndexedCreator;

import model.ProductType;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.play_billing.i1_2;

import util.Joiner;

public final class Product implements Parcelable {
   public static final Parcelable.Creator<Product> CREATOR = new IndexedCreator(26);
   public final long productId;
   public final String packageId;
   public final String productTitle;
   public final String sku;
   public final ProductType productType;

   /**
    * sku is the only reference argument not given to i1_2.q, and the rest of the class allows it
    * to be null.
    */
   public Product(long productId, String packageId, String productTitle, String sku, ProductType productType) {
      i1_2.q(packageId, "packageId");
      i1_2.q(productTitle, "productTitle");
      i1_2.q(productType, "productType");
      this.productId = productId;
      this.packageId = packageId;
      this.productTitle = productTitle;
      this.sku = sku;
      this.productType = productType;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Product)) {
         return false;
      } else {
         Product product = (Product)other;
         if (this.productId != product.productId) {
            return false;
         } else if (!i1_2.h(this.packageId, product.packageId)) {
            return false;
         } else if (!i1_2.h(this.productTitle, product.productTitle)) {
            return false;
         } else if (!i1_2.h(this.sku, product.sku)) {
            return false;
         } else {
            return this.productType == product.productType;
         }
      }
   }

   @Override
   public final int hashCode() {
      int hash = Long.hashCode(this.productId) * 31;
      hash = Joiner.hashString(this.packageId, hash, 31);
      hash = Joiner.hashString(this.productTitle, hash, 31);
      // A null sku contributes 0 before the multiply by 31, so products without a sku still hash
      // without throwing.
      String sku = this.sku;
      hash = (hash + (sku == null ? 0 : sku.hashCode())) * 31;
      return this.productType.hashCode() + hash;
   }

   @Override
   public final String toString() {
      return "Product(productId=" + this.productId + ", packageId=" + this.packageId + ", productTitle=" + this.productTitle + ", sku=" + this.sku + ", productType=" + this.productType + ")";
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      i1_2.q(out, "out");
      out.writeLong(this.productId);
      out.writeString(this.packageId);
      out.writeString(this.productTitle);
      // Parcel.writeString accepts null, so a missing sku is written as null. The reader must
      // match the order productId, packageId, productTitle, sku, productType.
      out.writeString(this.sku);
      out.writeString(this.productType.name());
   }
}
