/*
 * Six shared single-argument functions, each reading one field from a pricing phase or a one-time
 * purchase offer. The index given at construction picks which field transform returns. PriceInfo
 * passes pairs of these as its phase and offer transformers.
 */
package app.billing;

import com.android.billingclient.api.ProductDetails.PricingPhase;
import com.android.billingclient.api.ProductDetails.OneTimePurchaseOffer;

import app.function.Transformer;

import kotlin.jvm.internal.Lambda;

import com.google.android.gms.internal.play_billing.i1_2;

public final class PropertyExtractor extends Lambda<Object> implements Transformer {
    public static final PropertyExtractor OFFER_FORMATTED_PRICE;
    public static final PropertyExtractor OFFER_PRICE_MICROS;
    public static final PropertyExtractor PHASE_BILLING_PERIOD;
    public static final PropertyExtractor PHASE_FORMATTED_PRICE;
    public static final PropertyExtractor PHASE_PRICE_MICROS;
    public static final PropertyExtractor PHASE_TO_STRING;
    /**
     * The index picks the switch branch in transform; only 0 to 5 are created here.
     */
    public final int index;

    static {
        // Indexes 0, 1, 3 and 5 expect a PricingPhase, and 2 and 4 a OneTimePurchaseOffer.
        PHASE_TO_STRING = new PropertyExtractor(0);
        PHASE_PRICE_MICROS = new PropertyExtractor(1);
        OFFER_PRICE_MICROS = new PropertyExtractor(2);
        PHASE_FORMATTED_PRICE = new PropertyExtractor(3);
        OFFER_FORMATTED_PRICE = new PropertyExtractor(4);
        PHASE_BILLING_PERIOD = new PropertyExtractor(5);
    }

    @Override // app.function.Transformer
    public final Object transform(Object obj) {
        // The argument must match the type that the index expects; any other object fails with
        // ClassCastException at the cast.
        switch (this.index) {
            case 0:
                // The phase's toString text, which PriceInfo uses when it reports a failed phase
                // search.
                return ((PricingPhase) obj).toString();
            case 1:
                PricingPhase pricingPhase = (PricingPhase) obj;
                i1_2.q(pricingPhase, "it");
                // The value is boxed as Long so callers can read it through Number.
                return Long.valueOf(pricingPhase.getPriceAmountMicros());
            case 2:
                OneTimePurchaseOffer oneTimePurchaseOffer = (OneTimePurchaseOffer) obj;
                i1_2.q(oneTimePurchaseOffer, "it");
                return Long.valueOf(oneTimePurchaseOffer.getPriceAmountMicros());
            case 3:
                PricingPhase pricingPhaseCopy = (PricingPhase) obj;
                i1_2.q(pricingPhaseCopy, "it");
                return pricingPhaseCopy.getFormattedPrice();
            case 4:
                OneTimePurchaseOffer oneTimePurchaseCopy = (OneTimePurchaseOffer) obj;
                i1_2.q(oneTimePurchaseCopy, "it");
                return oneTimePurchaseCopy.getFormattedPrice();
            // Any index other than 0 to 4 lands here and returns the billing period.
            default:
                PricingPhase pricingPhaseCopy2 = (PricingPhase) obj;
                i1_2.q(pricingPhaseCopy2, "it");
                return pricingPhaseCopy2.getBillingPeriod();
        }
    }

    public PropertyExtractor(int i) {
        // Arity 1 tells the Kotlin Lambda base that this function takes one argument.
        super(1);
        this.index = i;
    }
}
