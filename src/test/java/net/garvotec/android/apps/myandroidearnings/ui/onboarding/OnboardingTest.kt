/*
 * Walks the welcome wizard through its real buttons, starting from the WelcomeActivity intent that
 * MainActivity starts. start() builds both activities, next() presses the enabled Next button,
 * confirm() accepts the latest dialog, and settle() polls the main looper until background work
 * reaches the expected page. googleServices() prepares a GoogleApisStubServer plus an account with
 * tokens, and login() answers the account chooser. Results are checked through the preferences,
 * direct SQL row counts and on-screen texts. setUp clears the AndroidViewModelFactory singleton
 * before any activity is built.
 */
package net.garvotec.android.apps.myandroidearnings.ui.onboarding

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import app.billing3.AdSenseEarning
import app.billing3.Record
import app.demo.DemoData
import app.onboarding.AdMobLoginFragment
import app.onboarding.CurrencySelectionFragment
import app.onboarding.ObDoneFragment
import app.onboarding.OnboardingGooglePlayLoginFragment
import app.settings2.AppConstants
import app.util.ServiceLocator
import dao.AppInfoSource
import dao.ProductDao
import dao.RecordDao
import dao.SettingsDao
import model.AdNetwork
import model.ProductType
import model.TransactionType
import net.garvotec.android.apps.myandroidearnings.ui.privacy.PrivacyInfoActivity
import stubserver.GoogleApisStubServer
import java.io.File
import java.nio.file.Files
import net.garvotec.android.apps.myandroidearnings.MyAndroidEarningsApplication
import net.garvotec.android.apps.myandroidearnings.R
import net.garvotec.android.apps.myandroidearnings.data.db.AppDatabase
import net.garvotec.android.apps.myandroidearnings.ui.mainscreen.MainActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/** The welcome wizard, from the start (the licence check refusing), clicked through as a user does. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    /**
     * The application of the current Robolectric test; preferences, counts and AccountManager all
     * go through it.
     */
    private lateinit var app: MyAndroidEarningsApplication
    /**
     * The one account that googleServices() registers and that the account chooser answers with.
     */
    private val account = Account("user@example.com", "com.google")

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication() as MyAndroidEarningsApplication
        // The view models' factory keeps the first Application it was given; each test has its own.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * A getter, so each use reads the default preferences again.
     */
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)

    /** The welcome screen as the refused licence check starts it. */
    private fun start(): WelcomeActivity {
        // MainActivity's licence check refuses and starts the wizard; the started intent is taken
        // from the shadow.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // nextStartedActivity removes the intent from the queue; declared as non-null Intent, a
        // null result fails here.
        val next: Intent = shadowOf(main).nextStartedActivity
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, next).setup().get()
        ShadowLooper.idleMainLooper()
        return welcome
    }

    /** Runs the main looper until the condition holds (background work posts back to it). */
    private fun settle(until: () -> Boolean) {
        // Polls for at most 120 seconds; the loop ends as soon as the condition holds.
        val deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(120)
        while (!until() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // One last idle even on timeout; the caller's next assertion decides pass or fail.
        ShadowLooper.idleMainLooper()
    }

    private fun next(welcome: WelcomeActivity) {
        val button = welcome.findViewById<Button>(R.id.wizardButtonNext)
        // Asserting that the button is enabled makes a disabled Next fail the test instead of a
        // click that does nothing.
        assertTrue(button.isEnabled)
        button.performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun confirm() {
        // The newest dialog must be an AlertDialog; its positive button is pressed.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Depth-first collection of visible text; a GONE or INVISIBLE view skips its whole subtree,
     * and buttons and blank texts are left out.
     */
    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        // Checks only the view's own visibility, not its parents'; invisible parents are already
        // cut off by the recursion.
        if (view.visibility != View.VISIBLE) return out
        if (view is TextView && view !is Button && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    /**
     * Reads the single row of a COUNT(*) query; use closes the cursor, and the table name is
     * inserted into the SQL as given.
     */
    private fun count(table: String): Int =
        ServiceLocator.get(AppDatabase::class.java).query("SELECT COUNT(*) FROM $table", null).use { it.moveToFirst(); it.getInt(0) }

    /** Intro, data source "demo data" (confirmed), delete page, demo data page, done page. */
    private fun runDemoWizard(welcome: WelcomeActivity) {
        next(welcome)
        welcome.findViewById<RadioButton>(R.id.radioDemoData).performClick()
        ShadowLooper.idleMainLooper()
        next(welcome)
        confirm()
        // The demo data is written in the background, so the test waits for the done page rather
        // than checking right after the confirm.
        settle { welcome.page is app.onboarding.ObDoneFragment }
    }

    @Test
    fun demoDataWizardFillsTheDatabaseAndStoresTheSetup() {
        val welcome = start()
        runDemoWizard(welcome)
        // The failure message carries the page, the visible texts and the record count, so a stuck
        // wizard can be told apart from a failed import.
        assertTrue("${welcome.page} ${texts(welcome.window.decorView)} ${count("Record")}", welcome.page is app.onboarding.ObDoneFragment)
        assertTrue(texts(welcome.window.decorView).contains("Done"))
        // 401 days of each kind: ten AdSense rows for each of the 3 demo apps a day, and for each
        // app a day (int)(popularity * r) Play charges, r in [10, 20), popularity 3, 2 and 1.
        assertEquals(401 * 3 * 10, count("AdSenseEarning"))
        val records = count("Record")
        // Per day the popularities sum to 3 + 2 + 1 = 6, so charges run from 6 × 10 = 60 up to
        // below 6 × 20 = 120; over 401 days that is 24060 up to below 48120.
        assertTrue("$records", records >= 401 * 60 && records < 401 * 120)
        assertEquals(3, count("Application"))
        assertEquals(6, count("Product"))
        // The demo path stores 1 in this int preference; the Google path below stores 2, and the
        // delete page resets it to 0.
        assertEquals(1, prefs.getInt(app.getString(2131952045), -1))
        assertTrue(prefs.getBoolean(app.getString(2131952049), false))
        assertEquals("EUR", prefs.getString(app.getString(2131952053), null))

        next(welcome)
        // Next on the done page closes the wizard.
        assertTrue(welcome.isFinishing)
    }

    /**
     * The stand-in Google services, with one AdMob account and a bucket holding one sales report;
     * where given, only the listed tokens are valid.
     */
    private fun googleServices(tokens: String? = null): GoogleApisStubServer {
        // Each call gets a new directory, so token files and objects do not carry over between
        // tests.
        val data = Files.createTempDirectory("google-apis").toFile()
        // tokens.txt is written only when tokens are given; by default there is no such file.
        tokens?.let { File(data, "tokens.txt").writeText(it) }
        File(data, "storage/pubsite_prod_1/sales").mkdirs()
        // The bucket holds one sales object of ten zero bytes.
        File(data, "storage/pubsite_prod_1/sales/salesreport_202601.zip").writeBytes(ByteArray(10))
        File(data, "admob").mkdirs()
        // One AdMob account with currency EUR, the value later checked in the currency preference.
        File(data, "admob/accounts.json").writeText("""{"account":[{"name":"accounts/pub-1","publisherId":"pub-1","reportingTimeZone":"UTC","currencyCode":"EUR"}]}""")
        val server = GoogleApisStubServer(data)
        server.useForApp()
        shadowOf(AccountManager.get(app)).addAccount(account)
        // Each scope's token is named "token-" plus the scope, which is the form listed in
        // tokens.txt.
        for (scope in listOf("admob.readonly", "devstorage.read_only")) {
            AccountManager.get(app).setAuthToken(account, "oauth2:https://www.googleapis.com/auth/$scope", "token-$scope")
        }
        return server
    }

    /** Intro, data source "Google account" (confirmed), delete page, currency page: on to the Google Play page. */
    private fun toGooglePlayPage(welcome: WelcomeActivity) {
        next(welcome)
        welcome.findViewById<RadioButton>(R.id.radioGoogleAccount).performClick()
        ShadowLooper.idleMainLooper()
        next(welcome)
        confirm()
        // Emptying the tables runs in the background, so the test waits for the currency page
        // before pressing Next again.
        settle { welcome.page is CurrencySelectionFragment }
        next(welcome)
        assertTrue(welcome.page is OnboardingGooglePlayLoginFragment)
    }

    /** The login button, then the account chooser answering with the account. */
    private fun login(welcome: WelcomeActivity, button: Int, done: () -> Boolean) {
        welcome.findViewById<Button>(button).performClick()
        ShadowLooper.idleMainLooper()
        val chooser = shadowOf(welcome).nextStartedActivityForResult
        // The login must open the account chooser; the test fails if any other activity was
        // started for a result.
        assertEquals("com.google.android.gms.common.account.CHOOSE_ACCOUNT", chooser.intent.action)
        // Sends the chooser's OK result with the account name, as if the user had picked it.
        shadowOf(welcome).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, account.name))
        // Waits for the caller's condition, because the login checks run in the background.
        settle(done)
    }

    @Test
    fun googleLoginChecksBucketAndAdMobAccountAndStoresTheLogin() {
        // use closes the server at the end, even when an assertion fails.
        googleServices().use {
            val welcome = start()
            toGooglePlayPage(welcome)
            // The bucket name is entered before login, and the login checks it.
            welcome.findViewById<EditText>(R.id.etClientId).setText("pubsite_prod_1")
            // Waits until the Play login flag is stored as true.
            login(welcome, R.id.btnLogin) { prefs.getBoolean(app.getString(2131952048), false) }
            assertEquals("Logout", welcome.findViewById<Button>(R.id.btnLogin).text.toString())
            assertEquals(account.name, prefs.getString(app.getString(2131952054), null))
            assertEquals("pubsite_prod_1", prefs.getString(app.getString(2131952044), null))
            assertEquals(2, prefs.getInt(app.getString(2131952045), -1))

            next(welcome)
            assertTrue(welcome.page is AdMobLoginFragment)
            val adMob = welcome.page as AdMobLoginFragment
            // The AdMob page's button is reached through the fragment binding, since its id is
            // passed to login().
            login(welcome, adMob.binding.button.id) { prefs.getBoolean(app.getString(2131952046), false) }
            assertEquals(account.name, prefs.getString(app.getString(2131952037), null))
            assertEquals("EUR", prefs.getString(app.getString(2131952053), null))

            next(welcome)
            assertTrue(welcome.page is ObDoneFragment)
            assertTrue(texts(welcome.window.decorView).contains("Done"))
        }
    }

    @Test
    fun bucketNotStartingWithPubsiteIsRefused() {
        googleServices().use {
            val welcome = start()
            toGooglePlayPage(welcome)
            // This name does not start with pubsite_, so the login must refuse it.
            welcome.findViewById<EditText>(R.id.etClientId).setText("my_reports_1")
            val error = welcome.findViewById<TextView>(R.id.tvCloudStorageLoginError)
            val before = error.text.toString()
            // Waits for the error text to change rather than for a preference, because nothing is
            // stored on refusal.
            login(welcome, R.id.btnLogin) { error.text.toString() != before }
            assertEquals("Bucket name should start with pubsite_ and end with numbers.",
                welcome.findViewById<TextView>(R.id.tvCloudStorageLoginError).text.toString())
            assertFalse(prefs.getBoolean(app.getString(2131952048), true))
            // A refused login leaves the int preference at 0, the value the delete page left.
            assertEquals(0, prefs.getInt(app.getString(2131952045), -1))
        }
    }

    @Test
    fun deletePageEmptiesTheTables() {
        // The database refuses the main thread.
        thread {
            val time = System.currentTimeMillis()
            // The inserts run on a worker thread, and join() makes the test wait until they
            // finish.
            DemoData.addProduct(ServiceLocator.get(AppInfoSource::class.java), AdNetwork.EARNINGS_REPORT, time,
                ServiceLocator.get(ProductDao::class.java), ProductType.INAPP, "In app purchase", "sku_platinum_edition")
            val product = ServiceLocator.get(ProductDao::class.java).findOrCreate("com.example.demo.notes", ProductType.INAPP, "In app purchase", "sku_platinum_edition")
            ServiceLocator.get(RecordDao::class.java).insert(Record(0, "GPA.1", TransactionType.CHARGE, time, product.productId, "DE", "EUR", 1.99, "EUR", 1.99, 1.0, AdNetwork.EARNINGS_REPORT, "file.txt"))
            ServiceLocator.get(SettingsDao::class.java).insert(AdSenseEarning(0, product.productId, time, 3.0, "EUR", "DE"))
        }.join()
        prefs.edit().putInt(app.getString(2131952045), 1).putBoolean(app.getString(2131952049), true).commit()
        // The defaults map gets the same value as the stored preference for this key.
        AppConstants.defaults.put(2131952045, 1)
        // These counts before the wizard show that the zeros asserted later come from the delete
        // page.
        assertEquals(listOf(3, 3, 1, 1), listOf(count("Application"), count("Product"), count("Record"), count("AdSenseEarning")))

        val welcome = start()
        toGooglePlayPage(welcome)
        // Reaching the Google Play page means the delete page ran; all four tables must then be
        // empty.
        assertEquals(listOf(0, 0, 0, 0), listOf(count("Application"), count("Product"), count("Record"), count("AdSenseEarning")))
        assertEquals(0, prefs.getInt(app.getString(2131952045), -1))
        assertFalse(prefs.getBoolean(app.getString(2131952049), true))
    }

    @Test
    fun privacyLinkShowsThePrivacyAsset() {
        val welcome = start()
        // The title view acts as the privacy link.
        welcome.findViewById<TextView>(R.id.textViewTitle).performClick()
        val intent = shadowOf(welcome).nextStartedActivity
        assertEquals(PrivacyInfoActivity::class.java.name, intent.component!!.className)
        val privacy = Robolectric.buildActivity(PrivacyInfoActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val shown = privacy.findViewById<TextView>(R.id.markwon_text_view).text.toString()
        // The asset read from disk, compared with the rendered text below.
        val asset = app.assets.open("privacy.md").bufferedReader().use { it.readText() }
        // Markwon drops the marks: the first heading's words and the first paragraph's start.
        assertTrue(shown, shown.startsWith("Privacy"))
        // lines()[2] requires at least three lines in privacy.md; only its first 40 characters
        // must appear.
        assertTrue(shown, shown.contains(asset.lines()[2].take(40)))
    }

    @Test
    fun privacyScreenSurvivesARotation() {
        // recreate() destroys the activity and builds it again, as on a rotation.
        val privacy = Robolectric.buildActivity(PrivacyInfoActivity::class.java).setup().recreate().get()
        ShadowLooper.idleMainLooper()
        assertTrue(privacy.findViewById<TextView>(R.id.markwon_text_view).text.startsWith("Privacy"))
    }

    @Test
    fun adMobRefusingTheTokenInvalidatesIt() {
        // Only the storage token is listed, so the AdMob token is not accepted.
        googleServices("token-devstorage.read_only\n").use {
            // The main menu's way in: straight to the AdMob login.
            val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, WelcomeActivity.createIntent(app, false)).setup().get()
            ShadowLooper.idleMainLooper()
            val adMob = welcome.page as AdMobLoginFragment
            val before = adMob.binding.textView.text.toString()
            // Waits until the page's text changes from what it showed before the login.
            login(welcome, adMob.binding.button.id) { adMob.binding.textView.text.toString() != before }
            assertTrue(adMob.binding.textView.text.toString(), adMob.binding.textView.text.startsWith("Error connecting to your AdMob account"))
            assertFalse(prefs.getBoolean(app.getString(2131952046), true))
            // A null peekAuthToken means the AdMob-scope token was removed from AccountManager;
            // the page text is the failure message.
            assertEquals(adMob.binding.textView.text.toString(), null, AccountManager.get(app).peekAuthToken(account, "oauth2:https://www.googleapis.com/auth/admob.readonly"))
        }
    }
}
