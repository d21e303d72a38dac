/*
 * Starts MainActivity and sets the navigation graph on it so the dashboard shows. The tests then
 * drive UserMessagingPlatform's consent dialog. They check that the form appears when consent is
 * required and that loadingFlag turns true only after the user answers. When consent is not
 * required, no form appears and the flag is true at once. Revoking from the menu brings the form
 * back, and declining stores false. setUp resets the consent state, and tearDown destroys every
 * screen, so no state leaks between tests.
 */
package net.garvotec.android.apps.myandroidearnings.ui.dashboard

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import net.garvotec.android.apps.myandroidearnings.R
import net.garvotec.android.apps.myandroidearnings.ui.mainscreen.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Ad consent as the dashboard of an unpaid user asks for it (behind the licence check), against
 * the consent stand-in: the form when consent is required, and the ads started only after it.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentTest {
    /**
     * JUnit makes a new instance for each test, so this is fetched once per test.
     */
    private val consent = UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        // Gives app code that enqueues work a test WorkManager to enqueue into.
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication(), Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        // Clears the status and choice left by an earlier test.
        consent.reset()
    }

    /**
     * Every controller started is kept here so that tearDown can destroy it.
     */
    private val screens = mutableListOf<ActivityController<MainActivity>>()

    /** Ends the screens, and with them the billing connection they share. */
    @After
    fun tearDown() = screens.forEach { it.destroy() }

    /**
     * About half a second of main-looper rounds, 25 times 20 ms, so that callbacks posted from
     * background threads get to run.
     */
    private fun idle() = repeat(25) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }

    private fun dashboard(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).also { screens.add(it) }.setup().get()
        // Sets the graph the way the licence check's other branch does, which makes the dashboard
        // the shown screen.
        main.navController.setGraph(R.xml.nav_graph)
        idle()
        return main
    }

    /** The consent form, if it is the dialog showing. */
    private fun form(): AlertDialog? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf {
        // The form is recognised by its positive button's text; any other dialog, or one no longer
        // showing, gives null.
        it.isShowing && it.getButton(DialogInterface.BUTTON_POSITIVE).text == "Consent"
    }

    @Test
    fun requiredConsentShowsTheFormAndAdsStartOnlyAfterIt() {
        UserMessagingPlatform.setConsentRequired(true)
        val main = dashboard()
        val form = form()!!
        assertEquals(ConsentInformation.ConsentStatus.REQUIRED, consent.consentStatus)
        // Ads wait while the form is open.
        assertFalse(main.loadingFlag.get())

        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The positive button records a true choice, and only then does loadingFlag turn true.
        assertEquals(true, UserMessagingPlatform.getConsentChoice())
        assertTrue(main.loadingFlag.get())
    }

    @Test
    fun consentNotRequiredStartsAdsAtOnce() {
        UserMessagingPlatform.setConsentRequired(false)
        val main = dashboard()
        assertNull(form())
        assertEquals(ConsentInformation.ConsentStatus.NOT_REQUIRED, consent.consentStatus)
        assertTrue(main.loadingFlag.get())
    }

    @Test
    fun revokingConsentShowsTheFormAgain() {
        UserMessagingPlatform.setConsentRequired(true)
        val main = dashboard()
        form()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The form is dismissed once answered.
        assertNull(form())

        // clickMenuItem returns true when the menu item was handled.
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_revoke_consent))
        // The confirmation is an appcompat AlertDialog, which form() does not match, since it
        // casts to the platform AlertDialog.
        val confirm = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val again = form()!!
        // Revoking clears the earlier choice before the form is shown again.
        assertNull(UserMessagingPlatform.getConsentChoice())
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        // Declining stores false, and the status is OBTAINED even though consent was refused.
        assertEquals(false, UserMessagingPlatform.getConsentChoice())
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED, consent.consentStatus)
    }
}
