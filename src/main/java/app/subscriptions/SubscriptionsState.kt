package app.subscriptions

import app.products.Subscription
import app.subscriptions.model.SubscriptionPrice

/**
 * What the subscriptions screen shows: the subscriptions held ([items]) and the prices.
 */
data class SubscriptionsState(@JvmField val items: List<Subscription>, @JvmField val prices: List<SubscriptionPrice>)
