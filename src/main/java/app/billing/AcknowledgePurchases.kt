package app.billing

/**
 * Publishes the purchases and acknowledges the ones that are not acknowledged yet.
 */
internal suspend fun BillingController.acknowledgePurchases(purchases: List<com.android.billingclient.api.Purchase>) {
    // All purchases are published first, acknowledged or not.
    purchaseUpdates.postValue(purchases)

    purchases.forEach { purchase ->
        if (!purchase.isAcknowledged) {
            // Only unacknowledged purchases are acknowledged, so repeated updates do not
            // acknowledge twice.
            acknowledgePurchase(
                purchase.purchaseToken
            )
        }
    }
}
