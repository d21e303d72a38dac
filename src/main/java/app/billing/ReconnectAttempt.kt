package app.billing

import kotlin.math.pow
import kotlinx.coroutines.delay
import app.util.Logger

/**
 * Schedule to reconnect after delay.
 */
internal suspend fun BillingController.reconnectAttempt() {
    // The delay is computed from the count before it is incremented, so the first attempt waits
    // 1000 ms, then 2000, 4000 and so on.
    val delayMillis = (2.toDouble().pow(retryCount) * 1000L).toLong() // exponential backoff here

    // Increment retry count
    retryCount++

    // Log the connection attempt
    Logger.debug("Trying to reconnect. Attempt number %d, delay: %d ms", retryCount, delayMillis)

    delay(delayMillis)

    billingClient.startConnection(this)
}
