package app.billing

import app.base.DashboardViewModel
import com.android.billingclient.api.BillingClient
import net.garvotec.android.apps.myandroidearnings.MyAndroidEarningsApplication
import net.garvotec.android.apps.myandroidearnings.ui.appsedit.AppEditActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Billing as a screen joins it: the subscriptions' details, and pro status from the purchases. */
@RunWith(RobolectricTestRunner::class)
class BillingTest {
    @Before
    fun setUp() {
        // The billing controller is one per process; each test's application gets its own.
        BillingController::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun tearDown() = BillingClient.clearPurchases()

    private fun idle() {
        repeat(20) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun subscriptionsAreOfferedAndAPurchaseMakesTheUserPro() {
        val app = RuntimeEnvironment.getApplication() as MyAndroidEarningsApplication
        val screen = Robolectric.buildActivity(AppEditActivity::class.java).setup()
        val billing = app.billingManager
        // This is built directly on the application's billing controller, so its pro status
        // follows that controller.
        val pro = DashboardViewModel(app, billing)
        // Twenty rounds of idling the main looper with 20 ms waits let queued work finish.
        idle()

        assertEquals(setOf("sku_subscription_yearly", "sku_subscription_monthly"), billing.productDetailsEvents.value!!.keys)
        // No purchase is set yet, so the user starts unpaid.
        assertEquals(false, pro.proStatus.value)
        // The stand-in service answers unpaid: the purchase flow is refused.
        assertNotEquals(0, billing.launchBillingFlow(screen.get(), "sku_subscription_yearly"))

        // The purchase is set after the screen and view model exist, so pro status has to change
        // while they are live.
        BillingClient.setPurchase("sku_subscription_yearly", "token-1", false)
        idle()
        assertEquals(true, pro.proStatus.value)
        screen.destroy()
    }
}
