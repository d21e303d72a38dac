package net.garvotec.android.apps.myandroidearnings.ui.onboarding

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import app.util.ServiceLocator
import net.garvotec.android.apps.myandroidearnings.MyAndroidEarningsApplication
import net.garvotec.android.apps.myandroidearnings.R
import net.garvotec.android.apps.myandroidearnings.data.db.AppDatabase
import net.garvotec.android.apps.myandroidearnings.ui.mainscreen.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The welcome wizard, from the start (the licence check refusing), clicked through as a user does. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private lateinit var app: MyAndroidEarningsApplication

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication() as MyAndroidEarningsApplication
    }

    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)

    /** The welcome screen as the refused licence check starts it. */
    private fun start(): WelcomeActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val next: Intent = shadowOf(main).nextStartedActivity
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, next).setup().get()
        ShadowLooper.idleMainLooper()
        return welcome
    }

    /** Runs the main looper until the condition holds (background work posts back to it). */
    private fun settle(until: () -> Boolean) {
        val deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(120)
        while (!until() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
    }

    private fun next(welcome: WelcomeActivity) {
        val button = welcome.findViewById<Button>(R.id.wizardButtonNext)
        assertTrue(button.isEnabled)
        button.performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun confirm() {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view.visibility != View.VISIBLE) return out
        if (view is TextView && view !is Button && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    private fun count(table: String): Int =
        ServiceLocator.get(AppDatabase::class.java).query("SELECT COUNT(*) FROM $table", null).use { it.moveToFirst(); it.getInt(0) }

    /** Intro, data source "demo data" (confirmed), delete page, demo data page, done page. */
    private fun runDemoWizard(welcome: WelcomeActivity) {
        next(welcome)
        welcome.findViewById<RadioButton>(R.id.radioDemoData).performClick()
        ShadowLooper.idleMainLooper()
        next(welcome)
        confirm()
        settle { welcome.page is app.onboarding.ObDoneFragment }
    }

    @Test
    fun demoDataWizardFillsTheDatabaseAndStoresTheSetup() {
        val welcome = start()
        runDemoWizard(welcome)
        assertTrue("${welcome.page} ${texts(welcome.window.decorView)} ${count("Record")}", welcome.page is app.onboarding.ObDoneFragment)
        assertTrue(texts(welcome.window.decorView).contains("Done"))
        // 401 days of each kind: ten AdSense rows for each of the 3 demo apps a day, and for each
        // app a day (int)(popularity * r) Play charges, r in [10, 20), popularity 3, 2 and 1.
        assertEquals(401 * 3 * 10, count("AdSenseEarning"))
        val records = count("Record")
        assertTrue("$records", records >= 401 * 60 && records < 401 * 120)
        assertEquals(3, count("Application"))
        assertEquals(6, count("Product"))
        assertEquals(1, prefs.getInt(app.getString(2131952045), -1))
        assertTrue(prefs.getBoolean(app.getString(2131952049), false))
        assertEquals("EUR", prefs.getString(app.getString(2131952053), null))

        next(welcome)
        assertTrue(welcome.isFinishing)
    }
}
