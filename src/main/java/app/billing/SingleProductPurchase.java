/*
 * Wraps a Play Billing purchase and gives its product ID, but only when the purchase lists exactly
 * one product.
 */
package app.billing;

import kotlin.collections.CollectionsKt;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.i1_2;

import java.util.List;

public final class SingleProductPurchase {
    public final Purchase purchase;

    public SingleProductPurchase(Purchase purchase) {
        i1_2.q(purchase, "purchase");
        this.purchase = purchase;
    }

    public final String getSingleProductId() {
        List list = this.purchase.getProducts();

        // Both zero and several products are rejected; a purchase listing two products throws here
        // and returns no ID.
        if (list.size() != 1) {
            throw new UnsupportedOperationException("Expected that list " + list + " has one item.");
        }
        Object objFirst = CollectionsKt.first(list);
        i1_2.p(objFirst, "purchase.products.toSingleItem()");
        return (String) objFirst;
    }
}
