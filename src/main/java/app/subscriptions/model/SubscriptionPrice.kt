package app.subscriptions.model

import app.products.OfferPhase
import app.products.PeriodUnit
import java.math.BigDecimal

/**
 * Price of one subscription: its billing period, the amount in currency units, the price as
 * Play formats it, the product id, the free trial (null without one) and whether it is held.
 */
data class SubscriptionPrice(
    @JvmField val unit: PeriodUnit,
    @JvmField val amount: BigDecimal,
    @JvmField val formattedPrice: String,
    @JvmField val sku: String,
    @JvmField val trial: OfferPhase?,
    @JvmField val active: Boolean
)
