package app.products

/**
 * A subscription the user holds: its product id ([sku]) and whether it is paid for ([active]).
 */
data class Subscription(@JvmField val sku: String, @JvmField val active: Boolean)
