/*
 * Drives SubscriptionsActivity under Robolectric, with the screen opened the way the settings open
 * it. setUp clears BillingController's static instance before building the activity, and tearDown
 * clears it again, so each test starts a new billing connection. settle() alternates main-looper
 * idling with real sleeps, which lets billing callbacks from other threads reach the UI. rows()
 * and text() read the SubscriptionView rows. One test registers a purchase through
 * BillingClient.setPurchase and then checks both the screen and a second client's query.
 */
package net.garvotec.android.apps.myandroidearnings.ui.iab

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.billing.BillingController
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import net.garvotec.android.apps.myandroidearnings.MyAndroidEarningsApplication
import net.garvotec.android.apps.myandroidearnings.R
import net.garvotec.android.commons.iab.view.SubscriptionView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/**
 * The subscriptions screen as the settings' upgrade dialog opens it: the two subscriptions of the
 * billing stand-in's subscriptions.json, the subscribe button, billing errors, the purchase-code
 * dialog, and a purchase that turns the subscription on.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionsTest {
    /**
     * Built in setUp and torn down in tearDown; each test reads the activity and its binding
     * through it.
     */
    private lateinit var controller: ActivityController<SubscriptionsActivity>

    @Before
    fun setUp() {
        // The billing controller is one per process; each test's application gets its own.
        BillingController::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // "global_settings" is passed to getMyIntent as the caller, matching the settings entry
        // point.
        val intent = SubscriptionsActivity.getMyIntent(RuntimeEnvironment.getApplication(), "global_settings")
        controller = Robolectric.buildActivity(SubscriptionsActivity::class.java, intent).setup()
        // Lets the billing connection and product queries finish before any test reads the rows.
        settle()
    }

    @After
    fun tearDown() {
        // Runs the lifecycle to the end so the activity can release its billing connection before
        // the instance is cleared.
        controller.pause().stop().destroy()
        BillingClient.clearPurchases()
        // Cleared again after destroy so later test classes do not receive this test's controller.
        BillingController::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Twenty rounds of 10 ms looper time plus 10 ms sleep, about 200 ms in all; work that takes
     * longer is not seen.
     */
    private fun settle() = repeat(20) {
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
        Thread.sleep(10)
    }

    /**
     * Each child of the group is cast to SubscriptionView, so any other child type fails the test
     * with a ClassCastException.
     */
    private fun rows() = controller.get().binding.group.let { g -> (0 until g.childCount).map { g.getChildAt(it) as SubscriptionView } }

    private fun SubscriptionView.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun bothSubscriptionsWithTheirPricesAndTheSubscribeButtonStartsThePurchase() {
        // The paid version's features, in the screen's order.
        val features = controller.get().binding.featuresContainer
        // Exactly four feature entries; only the first one's title and description are checked.
        assertEquals(4, features.childCount)
        assertEquals("All reports", features.getChildAt(0).findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Daily revenue by app, country and source, year-to-year comparison and raw data.",
            features.getChildAt(0).findViewById<TextView>(R.id.description).text.toString())

        // Destructuring needs at least two rows and expects yearly first, then monthly.
        val (yearly, monthly) = rows()
        assertEquals("sku_subscription_yearly", yearly.tag)
        assertEquals("Yearly", yearly.text(R.id.title))
        assertEquals("$19.99", yearly.text(R.id.totalPrice))
        assertEquals("per year", yearly.text(R.id.period))
        assertEquals("7 days free", yearly.text(R.id.trial))
        // 19.99 a year is 1.67 a month, 33% less than 2.49.
        assertEquals("1.67 per month", yearly.text(R.id.relativePrice))
        // Worked through: 1 − 19.99 / (12 × 2.49) ≈ 0.331, shown as 33%.
        assertEquals("You save 33%", yearly.text(R.id.tvTagYouSave))
        assertEquals("sku_subscription_monthly", monthly.tag)
        assertEquals("Monthly", monthly.text(R.id.title))
        assertEquals("$2.49", monthly.text(R.id.totalPrice))
        assertEquals("per month", monthly.text(R.id.period))
        assertEquals("7 days free", monthly.text(R.id.trial))
        // Unpaid: neither is shown as subscribed.
        assertTrue(rows().none { it.findViewById<View>(R.id.tvTagSubscribed).visibility == View.VISIBLE })

        // Subscribe: the stand-in has no Play Store to show the flow and answers 3, which the
        // screen shows.
        controller.get().binding.subscribeButton.performClick()
        settle()
        // The toast shows the billing response code in parentheses after the message.
        assertEquals("Google Play billing is not available (3)", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun purchaseCodeMenuItemOpensItsDialog() {
        // clickMenuItem returns true only when the activity handled the item.
        assertTrue(shadowOf(controller.get()).clickMenuItem(R.id.menu_subscriptions_action_play_purchases))
        settle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The dialog title sits in appcompat's alertTitle view; !! fails the test if that view is
        // missing.
        assertEquals(controller.get().getString(R.string.dialog_enter_purchase_code_title),
            dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
    }

    @Test
    fun aPurchaseIsAcknowledgedAndShownAsSubscribed() {
        // Registers a monthly purchase with its token; settle() lets the screen receive the
        // update.
        BillingClient.setPurchase("sku_subscription_monthly", "token-monthly", false)
        settle()
        val (yearly, monthly) = rows()
        assertEquals(View.VISIBLE, monthly.findViewById<View>(R.id.tvTagSubscribed).visibility)
        // The yearly row's tag may be gone or invisible; either passes.
        assertFalse(yearly.findViewById<View>(R.id.tvTagSubscribed).visibility == View.VISIBLE)

        // Play now holds the purchase as acknowledged.
        val app = RuntimeEnvironment.getApplication() as MyAndroidEarningsApplication
        // A separate client with a no-op listener, used only to read what Play holds after the
        // screen handled the purchase.
        val play = BillingClient.newBuilder(app).setListener { _, _ -> }.enablePendingPurchases().build()
        // Set from the query callback; it stays null if setup or the query never calls back within
        // settle().
        var owned: List<Purchase>? = null
        play.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                // The query runs only after setup finishes, since it needs a connected client.
                play.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build()) { _, list -> owned = list }
            }
            override fun onBillingServiceDisconnected() {}
        })
        // Gives the connection and query callbacks time to run before the result is read.
        settle()
        play.endConnection()
        // Exactly the one registered token is owned; !! fails the test if the query never
        // answered.
        assertEquals(listOf("token-monthly"), owned!!.map { it.purchaseToken })
        assertTrue(owned!!.single().isAcknowledged)
    }
}
