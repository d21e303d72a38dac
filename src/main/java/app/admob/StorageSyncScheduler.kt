package app.admob

import purchases.Purchase

/**
 * Holds the purchase state that the storage sync is scheduled with, set once at start.
 */
object StorageSyncScheduler {
    @JvmStatic
    var purchase: Purchase? = null
        /**
         * Only init sets it; it stays null until init runs.
         */
        private set

    @JvmStatic
    fun init(purchase: Purchase) {
        this.purchase = purchase
    }
}
