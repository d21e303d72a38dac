/*
 * Connects to Google Play Billing, loads product details and owned purchases, starts purchase
 * flows and acknowledges purchases, and publishes results through LiveData fields. One
 * process-wide controller comes from sharedInstance and observes screen lifecycles: the first
 * screen's onCreate builds the BillingClient and connects, and the last screen's onDestroy ends
 * the connection. After a successful setup, onBillingSetupFinished queries product details and
 * purchases. Their callbacks fill productDetailsEvents, which launchBillingFlow reads, and launch
 * acknowledgePurchases on mainScope. Callback failures are posted to errorEvents, and a disconnect
 * starts one reconnect job on ioScope, which is cleared when setup finishes.
 */
package app.billing

import android.app.Activity
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.billing2.BillingManager
import app.billing.BillingResponse as BillingResultHolder
import app.util.Logger
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.android.gms.internal.play_billing.M_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.pow

/**
 * Registered as every listener the BillingClient needs, so connection, product, purchase-query and
 * purchase-update callbacks all land in this class. LiveData is updated with postValue, which may
 * be called from any thread.
 */
class BillingController(
    private val context: Context,
    private val productQuery: SkuQuery,
) : DefaultLifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener,
    ProductDetailsResponseListener, PurchasesResponseListener, BillingManager {
    /**
     * Set only in onCreate, so calling launchBillingFlow or a query before the first onCreate
     * throws UninitializedPropertyAccessException.
     */
    lateinit var billingClient: BillingClient
    /**
     * Runs on Dispatchers.Default despite its name. The SupervisorJob keeps one failed child
     * coroutine from cancelling the others.
     */
    val mainScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Holds the reconnect coroutine started by onBillingServiceDisconnected.
     */
    val ioScope = CoroutineScope(Dispatchers.IO)
    val purchaseUpdates = MutableLiveData<List<Purchase>>()
    val errorEvents = MutableLiveData<BillingResultHolder>()
    val auxiliaryEvents = MutableLiveData<Any?>()
    /**
     * Keyed by product id and replaced as a whole on each successful details response.
     * launchBillingFlow reads its current value.
     */
    val productDetailsEvents = MutableLiveData<Map<String, PriceInfo>>()

    companion object {
        @Volatile
        private var instance: BillingController? = null

        /** The one controller of the process, made on first use. */
        fun sharedInstance(context: Context, productQuery: SkuQuery): BillingController =
            instance ?: synchronized(this) {
                // The second null check inside the lock stops two racing threads from both
                // creating a controller. The application context is stored, so no Activity is kept
                // alive. Once an instance exists, the arguments of later calls are ignored.
                instance ?: BillingController(context.applicationContext, productQuery).also { instance = it }
            }
    }

    /**
     * Non-null while a reconnect is pending. onBillingServiceDisconnected checks it so that only
     * one reconnect runs at a time.
     */
    var reconnectJob: Job? = null
    /**
     * Set back to 0 after each successful setup.
     */
    var retryCount = 0

    /** Screens whose lifecycle this controller follows and that are not destroyed yet. */
    private var owners = 0

    override fun onCreate(owner: LifecycleOwner) {
        Logger.debug("ON_CREATE")
        // One client serves every screen: it is built when the first screen is created (again
        // after the last one ended it), and later screens share it.
        if (owners++ > 0) return
        billingClient = BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        if (!billingClient.isReady) {
            Logger.debug("BillingClient: Start connection...")
            // The outcome arrives in onBillingSetupFinished or onBillingServiceDisconnected below.
            billingClient.startConnection(this)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Logger.debug("ON_DESTROY")
        // Only the last screen to go ends the shared connection.
        if (--owners > 0) return
        if (billingClient.isReady) {
            Logger.debug("BillingClient can only be used once -- closing connection")
            billingClient.endConnection()
        }
        // Cancel a pending reconnect attempt
        reconnectJob?.also {
            reconnectJob = null
            if (it.isActive) it.cancel(null)
        }
    }

    /**
     * Needs a loaded productDetailsEvents that contains productId, or requireNotNull throws
     * IllegalArgumentException. Returns only the launch response code; the purchase outcome comes
     * later through onPurchasesUpdated.
     */
    fun launchBillingFlow(activity: Activity, productId: String): Int {
        if (!billingClient.isReady)
            Logger.error("launchBillingFlow: BillingClient is not ready")

        val productDetailsMap = productDetailsEvents.value
        requireNotNull(productDetailsMap) { "SKUDetails not loaded yet. Should never happen" }

        // The map can be non-empty and still lack this id when only some products were found.
        val productDetailsHolder = productDetailsMap[productId]
        requireNotNull(productDetailsHolder) { "I don't have SkuDetails for SKU $productId" }

        // Throws ClassCastException if the holder's productDetails is not a ProductDetails.
        val productDetails = productDetailsHolder.productDetails as ProductDetails

        // Subscriptions need an offer token; the first offer is used.
        val offerToken = productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken

        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
            .apply {
                // Products without subscription offers get no token and are launched as they are.
                if (offerToken != null) setOfferToken(offerToken)
            }
            .build()

        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParams))
            .build()

        // Launch purchase flow
        val result = billingClient.launchBillingFlow(activity, params)
        val responseCode = result.responseCode
        val debugMessage = result.debugMessage
        Logger.debug("launchBillingFlow: BillingResponse $responseCode $debugMessage")
        return responseCode
    }

    override fun onBillingServiceDisconnected() {
        Logger.debug("onBillingServiceDisconnected")

        if (reconnectJob == null)
            // Launches a reconnect only when none is pending.
            reconnectJob = ioScope.launch { reconnectAttempt() }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage

        // -1: BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
        fun isTransientIssue(code: Int) = code == -1

        Logger.debug("onBillingSetupFinished: $responseCode $debugMessage")
        // Clearing the job first lets the transient branch below start a fresh reconnect through
        // onBillingServiceDisconnected.
        reconnectJob = null
        when {
            isTransientIssue(responseCode) -> {
                onBillingServiceDisconnected()
            }

            responseCode == 0 -> {
                retryCount = 0
                // Both queries run independently, and their answers arrive separately in
                // onProductDetailsResponse and onQueryPurchasesResponse.
                queryProductDetails()
                queryPurchases()
            }

            else -> {
                Logger.debug(
                    "onBillingSetupFinished: %s",
                    M_2.a(billingResult)
                )

                // Any code other than 0 or -1 is forwarded to observers as an error.
                val err = BillingResultHolder(
                    billingResult.debugMessage,
                    billingResult.responseCode
                )
                errorEvents.postValue(err)
            }
        }
    }

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: MutableList<ProductDetails>
    ) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        if (responseCode == 0) {
            // For example, if three skus are requested and two are found, an error is logged but
            // the two-entry map is still posted.
            val expectedCount = productQuery.skus.size
            val foundList = productDetailsList

            if (foundList.isEmpty()) {
                // An empty map is still posted, so productDetailsEvents becomes non-null and
                // launchBillingFlow fails at the per-product lookup instead.
                productDetailsEvents.postValue(emptyMap())
                Logger.error("onProductDetailsResponse: Expected $expectedCount, Found 0 ProductDetails. Check to see if the products you requested are correctly published in the Google Play Console.")
            } else {
                // associateBy keeps the last entry for a repeated product id, so foundCount counts
                // distinct ids.
                val map = foundList
                    .associateBy { it.productId }
                    .mapValues { PriceInfo(it.value) }

                val foundCount = map.size
                if (foundCount == expectedCount) {
                    Logger.info("onProductDetailsResponse: Found $foundCount ProductDetails")
                } else {
                    Logger.error("onProductDetailsResponse: Expected $expectedCount, Found $foundCount ProductDetails. Check to see if the products you requested are correctly published in the Google Play Console.")
                }

                productDetailsEvents.postValue(map)
            }
        } else {
            // Recoverability changes only the log level. Both branches post the same holder to
            // errorEvents.
            val recoverable = setOf(
                BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
                BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
                BillingClient.BillingResponseCode.ITEM_NOT_OWNED,
                BillingClient.BillingResponseCode.USER_CANCELED
            ).contains(responseCode)

            val errorHolder = if (recoverable) {
                Logger.warn("onProductDetailsResponse: $responseCode $debugMessage")
                BillingResultHolder(debugMessage, responseCode)
            } else {
                Logger.error("onProductDetailsResponse: $responseCode $debugMessage")
                BillingResultHolder(debugMessage, responseCode)
            }

            errorEvents.postValue(errorHolder)
        }
    }

    private fun queryProductDetails() {
        Logger.debug("queryProductDetails")
        // Every sku is queried with the same productType, so one query covers a single product
        // type.
        val productList = productQuery.skus.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(productQuery.productType)
                .build()
        }

        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)

        Logger.info("queryProductDetailsAsync")

        billingClient.queryProductDetailsAsync(params.build(), this)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Logger.debug("onPurchasesUpdated: $responseCode $debugMessage")

        when (responseCode) {
            // The purchases argument is not used. The full owned list is queried again and handled
            // in onQueryPurchasesResponse.
            0 -> queryPurchases()
            1 -> Logger.info("onPurchasesUpdated: User canceled the purchase")
            5 -> Logger.error("onPurchasesUpdated: Developer error means that Google Play does not recognize the configuration. If you are just getting started, make sure you have configured the application correctly in the Google Play Console. The product ID must match and the APK you are using must be signed with release keys.")
            7 -> Logger.info("onPurchasesUpdated: The user already owns this item")
            else -> {
                // Codes 1, 5 and 7 are only logged, and every other non-zero code also reaches
                // errorEvents.
                val err = BillingResultHolder(debugMessage, responseCode)
                errorEvents.postValue(err)
                Logger.warn("Unexpected error: %s", M_2.a(billingResult))
            }
        }
    }

    private fun queryPurchases() {
        if (!billingClient.isReady) {
            Logger.error("queryPurchases: BillingClient is not ready")
            billingClient.startConnection(this)
        }

        // Asks for all purchases of productQuery's product type, and the answer arrives in
        // onQueryPurchasesResponse.
        val query = QueryPurchasesParams.newBuilder()
            .setProductType(productQuery.productType)
            .build()

        billingClient.queryPurchasesAsync(query, this)
    }

    override fun onQueryPurchasesResponse(
        billingResult: BillingResult,
        purchasesList: MutableList<Purchase>
    ) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        when (responseCode) {
            0 -> {
                Logger.debug("processPurchases: ${purchasesList.size} purchase(s)")
                // The coroutine is launched without waiting, so the status log below runs before
                // acknowledgement finishes.
                mainScope.launch { acknowledgePurchases(purchasesList) }
                logAcknowledgementStatus(purchasesList)
            }

            // Codes 4, -2, 8 and 1 are the same codes treated as recoverable in
            // onProductDetailsResponse, and each is posted to errorEvents.
            4 -> {
                errorEvents.postValue(BillingResultHolder(debugMessage, responseCode))
            }

            -2 -> {
                errorEvents.postValue(BillingResultHolder(debugMessage, responseCode))
            }

            8 -> {
                errorEvents.postValue(BillingResultHolder(debugMessage, responseCode))
            }

            1 -> {
                errorEvents.postValue(BillingResultHolder(debugMessage, responseCode))
            }

            else -> {
                // Any other failure code is only logged and not posted.
                Logger.warn("onQueryPurchasesResponse failure: %s", M_2.a(billingResult))
            }
        }

    }

    /**
     * Returns true when the acknowledgement succeeds or reports code 7. Returns false after an
     * aborting code or after three failed attempts.
     */
    suspend fun acknowledgePurchase(purchaseToken: String): Boolean {
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        // Up to three attempts. Each waits for the callback to fill remoteResult before the checks
        // below run.
        for (eachTry in (1..3)) {
            // A placeholder that the callback always overwrites before the checks below read it.
            var remoteResult = BillingResultHolder("Error 500", 500)
            var lastBillingResult: BillingResult? = null
            // Suspends until the acknowledge callback resumes the continuation, which makes the
            // asynchronous call sequential.
            suspendCoroutine { continuation ->
            billingClient.acknowledgePurchase(params) { billingResult ->
                lastBillingResult = billingResult
                remoteResult = BillingResultHolder(billingResult.debugMessage, billingResult.responseCode)
                continuation.resume(Unit)
            }
            }

            if (remoteResult.code == 0) {
                Logger.info("Acknowledge success - token: $purchaseToken")
                return true
            }

            if (remoteResult.code == 7) {
                Logger.info("Token $purchaseToken is already owned.")
                return true
            }

            // Codes 6 and -1 are retried after a backoff; other listed codes abort.
            if (!setOf(6, -1).contains(remoteResult.code)) {
                if (!setOf(2, 3, 5).contains(remoteResult.code) &&
                    !setOf(4, -2, 8, 1).contains(remoteResult.code)
                ) {
                    // A code in none of these sets skips the backoff and goes straight to the next
                    // attempt.
                    continue
                }
                // The !! holds because the callback sets lastBillingResult before it resumes the
                // coroutine.
                Logger.error(
                    "Failed to acknowledge for token $purchaseToken - code: ${lastBillingResult!!.responseCode}, message: ${lastBillingResult!!.debugMessage}"
                )
                errorEvents.postValue(BillingResultHolder(remoteResult.debugMessage, remoteResult.code))
                break
            }

            // The backoff doubles with each attempt: 1000 ms after the first, 2000 ms after the
            // second and 4000 ms after the third, after which the loop ends and false is returned.
            delay(2.0.pow(eachTry).toLong() * 500L)

            // The retry message is logged only when another attempt follows.
            if (eachTry < 3) {
                Logger.verbose(
                    "Retrying ($eachTry) to acknowledge for token $purchaseToken - code: ${lastBillingResult!!.responseCode}, message: ${lastBillingResult!!.debugMessage}"
                )
            }
        }
        return false
    }

    /**
     * Only counts isAcknowledged flags for the debug log and changes no state.
     */
    private fun logAcknowledgementStatus(purchasesList: List<Purchase>) {
        fun alreadyAcknowledged(purchase: Purchase) = purchase.isAcknowledged

        var acknowledged = 0
        var unacknowledged = 0
        for (purchase in purchasesList) {
            when {
                alreadyAcknowledged(purchase) -> acknowledged += 1
                else -> unacknowledged += 1
            }
        }
        Logger.debug("logAcknowledgementStatus: acknowledged=$acknowledged unacknowledged=$unacknowledged")
    }
}
