/*
 * Reads the price of a Play Billing product once, at construction, as micros and as formatted
 * text. extractProperty picks the source by product type. For "inapp" the one-time offer goes to
 * the second transformer. For "subs" it uses the first subscription offer and the first pricing
 * phase that meets the free-phase rule, then gives it to the first transformer. Any other type
 * throws. PropertyExtractor constants supply the transformers.
 */
package app.billing;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetails.OneTimePurchaseOffer;
import com.android.billingclient.api.ProductDetails.PricingPhase;
import com.android.billingclient.api.ProductDetails.PricingPhases;
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;

import app.function.Transformer;

import b4.q_2;
import kotlin.collections.CollectionsKt;

import com.google.android.gms.internal.play_billing.i1_2;

import java.util.Iterator;
import java.util.List;

public final class PriceInfo {
    public final ProductDetails productDetails;
    public final String formattedPrice;
    public final long priceAmountMicros;
    public final ProductDetails productDetailsCopy;

    public PriceInfo(ProductDetails productDetails) {
        this.productDetails = productDetails;
        // Both lookups skip free phases, so a subscription with a 0-micro trial followed by a
        // 4990000-micro phase gets priceAmountMicros 4990000 and that phase's formatted price.
        Object objExtractProperty = extractProperty(PropertyExtractor.PHASE_PRICE_MICROS, PropertyExtractor.OFFER_PRICE_MICROS, true);
        // The cast to Number holds because both extractors passed here return a boxed Long.
        this.priceAmountMicros = ((Number) objExtractProperty).longValue();
        Object objFormattedPrice = extractProperty(PropertyExtractor.PHASE_FORMATTED_PRICE, PropertyExtractor.OFFER_FORMATTED_PRICE, true);
        i1_2.p(objFormattedPrice, "extractProperty(\n       …riceOnly = true\n        )");
        this.formattedPrice = (String) objFormattedPrice;
        i1_2.p(productDetails.getProductId(), "productDetails.productId");
        // This is the same ProductDetails reference as productDetails, not a new object.
        ProductDetails productDetailsCopy = productDetails;
        this.productDetailsCopy = productDetailsCopy;
    }

    public final Object extractProperty(PropertyExtractor propertyExtractor, Transformer inappExtractor, boolean skipFreePhases) {
        ProductDetails productDetails = this.productDetails;
        String str = productDetails.getProductType();
        // The hash comparison only narrows the choice; each branch still confirms with equals, so
        // an unknown type with a matching hash falls through to the final exception.
        int iHashCode = str.hashCode();
        if (iHashCode != 3541555) {
            if (iHashCode == 100343516 && str.equals("inapp")) {
                // A null inapp transformer marks a property that only subscriptions can supply.
                if (inappExtractor == null) {
                    throw new UnsupportedOperationException("This property can't be extracted for INAPP type of product");
                }
                OneTimePurchaseOffer oneTimePurchaseOffer = productDetails.getOneTimePurchaseOffer();
                i1_2.n(oneTimePurchaseOffer);
                return inappExtractor.transform(oneTimePurchaseOffer);
            }
        } else if (str.equals("subs")) {
            List arrayList = productDetails.getSubscriptionOfferDetails();
            i1_2.n(arrayList);
            // Only the first subscription offer is read; an empty offer list makes first throw
            // before any phase is checked.
            PricingPhases pricingPhases = ((SubscriptionOfferDetails) CollectionsKt.first(arrayList)).getPricingPhases();
            i1_2.p(pricingPhases, "productDetails.subscript\u2026s!!.first().pricingPhases");
            List arrayList2 = pricingPhases.getPricingPhaseList();
            i1_2.p(arrayList2, "pricingPhases.pricingPhaseList");
            // first phase of the offer, skipping free phases when requested
            PricingPhase pricingPhase = null;
            Iterator iterator = arrayList2.iterator();
            while (iterator.hasNext()) {
                PricingPhase candidate = (PricingPhase) iterator.next();
                // With skipFreePhases false the first phase is taken even if it costs nothing.
                if (!skipFreePhases || candidate.getPriceAmountMicros() != 0L) {
                    pricingPhase = candidate;
                    break;
                }
            }
            // Reached when the phase list is empty, or when every phase is free and free phases
            // are skipped.
            if (pricingPhase == null) {
                throw new IllegalArgumentException("Unable to find pricing phase in " + q_2.d0(arrayList2, null, null, null, PropertyExtractor.PHASE_TO_STRING, 31));
            }
            return propertyExtractor.transform(pricingPhase);
        }
        // Types other than "inapp" and "subs", and hash-matching strings that fail equals, end
        // here.
        throw new UnsupportedOperationException("I don't know how to handle product type " + productDetails.getProductType());
    }
}
