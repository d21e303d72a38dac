package app.subscriptions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.billing.BillingController
import app.billing.PriceInfo
import app.billing.PropertyExtractor
import app.products.OfferPhase
import app.products.PeriodUnit
import app.products.Subscription
import app.subscriptions.model.SubscriptionPrice
import com.android.billingclient.api.Purchase
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * State of the subscriptions screen, taken from the billing controller: the subscriptions held
 * (from the purchases), the prices (from the product details) and the billing errors.
 */
class SubscriptionsViewModel(private val billingManager: BillingController) : ViewModel() {

    /**
     * The single source of both status and prices, so one update reaches both.
     */
    val state = MutableLiveData<SubscriptionsState>()

    /**
     * Emits again whenever state is replaced, even when items did not change.
     */
    val status: LiveData<List<Subscription>> = state.map { it.items }

    val prices: LiveData<List<SubscriptionPrice>> = state.map { it.prices }

    /**
     * The controller's error events, passed through as they are.
     */
    val events: LiveData<*> = billingManager.errorEvents

    // A purchased subscription is held; a pending one is not.
    private val purchasesObserver = Observer<List<Purchase>> { purchases ->
        val items = purchases.flatMap { purchase ->
            purchase.products.map { Subscription(it, purchase.purchaseState == Purchase.PurchaseState.PURCHASED) }
        }
        val current = state.value?.prices.orEmpty()
        // Prices are kept but their active flags are recomputed from the new items.
        state.value = SubscriptionsState(items, current.map { price -> price.copy(active = items.any { it.sku == price.sku && it.active }) })
    }

    private val detailsObserver = Observer<Map<String, PriceInfo>> { updatePrices(it) }

    init {
        // observeForever holds these observers until they are removed; onCleared must remove both,
        // or the controller keeps this view model alive.
        billingManager.purchaseUpdates.observeForever(purchasesObserver)
        billingManager.productDetailsEvents.observeForever(detailsObserver)
    }

    override fun onCleared() {
        billingManager.purchaseUpdates.removeObserver(purchasesObserver)
        billingManager.productDetailsEvents.removeObserver(detailsObserver)
    }

    /**
     * Replaces the prices with those of [input] (product id to its details), in its order; the
     * subscriptions held are carried over.
     */
    private fun updatePrices(input: Map<String, PriceInfo>) {
        // Subscriptions already held carry over, so a price update does not lose them.
        val currentList = state.value?.items ?: emptyList()
        val prices = input.map { (key, value) ->
            // Micros are converted to currency units with 10 decimal places, rounding half up.
            val price = BigDecimal.valueOf(value.priceAmountMicros).divide(BigDecimal("1000000"), 10, RoundingMode.HALF_UP)
            val periodCode = value.extractProperty(PropertyExtractor.PHASE_BILLING_PERIOD, null, true) as String
            val unit = PeriodUnit.values().firstOrNull { it.code == periodCode }
                ?: throw UnsupportedOperationException("Unable to convert `$periodCode` into period")
            val details = value.productDetails
            // Only subscription products are allowed; an in-app product aborts the update.
            if (details.productType != "subs") {
                throw UnsupportedOperationException("Free trial period is not available for product type INAPP")
            }
            val offers = details.subscriptionOfferDetails
            if (offers.isNullOrEmpty()) {
                throw UnsupportedOperationException("Missing offer details")
            }
            // The first phase of the first offer priced at 0 micros is the free trial.
            val freePhase = offers.first().pricingPhases.pricingPhaseList.firstOrNull { it.priceAmountMicros == 0L }
            // A free phase whose period is not one of the OfferPhase codes shows no trial.
            val offerPhase = freePhase?.billingPeriod?.let { code -> OfferPhase.values().firstOrNull { it.code == code } }
            // A product not among the held items is shown as inactive.
            val active = currentList.firstOrNull { it.sku == key }?.active ?: false
            SubscriptionPrice(unit, price, value.formattedPrice, key, offerPhase, active)
        }
        // The prices follow the iteration order of input, and those from earlier calls are
        // dropped.
        state.value = SubscriptionsState(currentList, prices)
    }
}
