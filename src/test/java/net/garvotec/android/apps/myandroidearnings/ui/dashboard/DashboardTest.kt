/*
 * Drives the dashboard fragment inside MainActivity. One test seeds AdMob earnings and Play
 * records by day and checks the nine comparison rows' sums, comparison values and percentage
 * deltas. The other tests check that row clicks open the reports screen for their period and show
 * at most one interstitial within the throttle time, and that a paid user sees none. They also
 * cover the progress bar and sync item while a held worker runs, what each menu item starts, and
 * the start dialog. waitFor keeps idling the main looper until data loaded in the background shows
 * up. tearDown destroys every controller and clears BillingClient purchases, so each test starts
 * unpaid unless it sets a purchase.
 */
package net.garvotec.android.apps.myandroidearnings.ui.dashboard

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.google.android.gms.ads.interstitial.InterstitialAd
import net.garvotec.android.apps.myandroidearnings.data.reports.options.TimeRange
import net.garvotec.android.apps.myandroidearnings.data.sync.DataSyncWorker
import net.garvotec.android.apps.myandroidearnings.ui.accounts.AccountEditActivity
import net.garvotec.android.apps.myandroidearnings.ui.onboarding.WelcomeActivity
import net.garvotec.android.apps.myandroidearnings.ui.settings.SettingsActivity
import net.garvotec.android.commons.appbase.activity.abouttheapp.AboutTheAppActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.concurrent.CountDownLatch
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.billing3.AdSenseEarning
import app.billing3.Record
import app.ui.ComparisonRowView
import app.util.ServiceLocator
import dao.ProductDao
import dao.RecordDao
import dao.SettingsDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import model.AdNetwork
import model.ProductType
import model.TransactionType
import net.garvotec.android.apps.myandroidearnings.MyAndroidEarningsApplication
import net.garvotec.android.apps.myandroidearnings.R
import net.garvotec.android.apps.myandroidearnings.ui.mainscreen.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters
import java.time.temporal.WeekFields
import java.util.Locale

/**
 * The dashboard, from behind the licence check: MainActivity (whose check refuses here) with the
 * navigation graph set on it as the check's other branch sets it, so the dashboard is its screen.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    private lateinit var app: MyAndroidEarningsApplication
    // The Reports screen, as the navigation graph names it (the screen itself is another part's).
    private val REPORTS = "net.garvotec.android.apps.myandroidearnings.ui.reports.ReportsActivity"
    /**
     * Fixed when the test instance is created; all seeded days and expected ranges count back from
     * it.
     */
    private val today: LocalDate = LocalDate.now()

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication() as MyAndroidEarningsApplication
        // Work runs at once on a synchronous executor;
        // whileTheSyncRunsTheProgressBarShowsAndTheSyncItemHides replaces it.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
    }

    private val screens = mutableListOf<ActivityController<MainActivity>>()

    /** Ends the screens (and with them the billing connection they share), and the purchases. */
    @After
    fun tearDown() {
        screens.forEach { it.destroy() }
        BillingClient.clearPurchases()
    }

    /**
     * The controller is recorded before setup, so tearDown destroys it even if a later step fails.
     */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).also { screens.add(it) }.setup()

    private fun dashboard(): Pair<MainActivity, DashboardFragment> {
        val main = start().get()
        main.navController.setGraph(R.xml.nav_graph)
        ShadowLooper.idleMainLooper()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // single() fails unless the nav host holds exactly one fragment, the dashboard.
        val fragment = host.childFragmentManager.fragments.single() as DashboardFragment
        return main to fragment
    }

    /**
     * findViewWithTag gives null when no row carries the tag yet, which the waitFor conditions
     * rely on.
     */
    private fun row(fragment: DashboardFragment, tag: String) = fragment.binding.linearLayout.findViewWithTag<ComparisonRowView>(tag)

    /**
     * Noon local time keeps each timestamp well inside its calendar day.
     */
    private fun millis(day: LocalDate) = day.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /**
     * Locale.US fixes the decimal point, so 10.0 becomes "10.00 EUR".
     */
    private fun eur(amount: Double) = String.format(Locale.US, "%.2f EUR", amount)

    @Test
    fun rowsShowTheSumsAndDifferencesOfTheDatabase() {
        // AdMob earnings and Play orders (seller amounts, a fee taken from the first) by day before today.
        val adMob = mapOf(0L to 1.5, 1L to 2.25, 3L to 4.0, 9L to 8.0, 20L to 16.0, 45L to 32.0, 400L to 64.0)
        // Day 0 holds GPA.0's net: a 10.0 charge less a 1.5 fee, 8.5.
        val play = mapOf(0L to 10.0 - 1.5, 1L to 20.0, 35L to 40.0)
        // The DAO calls run on the IO dispatcher, off the main thread, where Room refuses queries
        // unless they are allowed.
        runBlocking(Dispatchers.IO) {
            // One product carries all the seeded rows.
            val product = ServiceLocator.get(ProductDao::class.java).findOrCreate("com.example.app", ProductType.AD_UNIT, "Ad unit", null)
            for ((days, value) in adMob) {
                ServiceLocator.get(SettingsDao::class.java).insert(AdSenseEarning(0, product.productId, millis(today.minusDays(days)), value, "EUR", "DE"))
            }
            val records = ServiceLocator.get(RecordDao::class.java)
            fun record(order: String, type: TransactionType, days: Long, value: Double) =
                records.insert(Record(0, order, type, millis(today.minusDays(days)), product.productId, "DE", "EUR", value, "EUR", value, 1.0, AdNetwork.EARNINGS_REPORT, "f"))
            record("GPA.0", TransactionType.CHARGE, 0, 10.0)
            record("GPA.0", TransactionType.GOOGLE_FEE, 0, -1.5)
            record("GPA.1", TransactionType.CHARGE, 1, 20.0)
            record("GPA.35", TransactionType.CHARGE, 35, 40.0)
        }
        // Inclusive day range over both maps; for example sum(today, today) = 1.5 AdMob + 8.5 Play
        // = 10.0.
        fun sum(from: LocalDate, to: LocalDate) = (adMob.entries + play.entries).filter { today.minusDays(it.key) in from..to }.sumOf { it.value }

        val (_, fragment) = dashboard()
        // The last row is waited for, after which the earlier rows are checked as loaded.
        waitFor("the last row's data") { row(fragment, "LAST_YEAR_ALL")?.value?.endsWith("EUR") == true }

        // The week starts on the default locale's first day of the week, as the dashboard's week
        // is expected to.
        val weekStart = today.with(TemporalAdjusters.previousOrSame(WeekFields.of(Locale.getDefault()).firstDayOfWeek))
        val monthStart = today.withDayOfMonth(1)
        val yearStart = today.withDayOfYear(1)
        // The list order is the expected row order; a null third value means the row shows no
        // comparison.
        val expected = listOf(
            Triple("TODAY_ALL", sum(today, today), null),
            Triple("YESTERDAY_ALL", sum(today.minusDays(1), today.minusDays(1)), null),
            Triple("THIS_WEEK_ALL", sum(weekStart, today), sum(weekStart.minusWeeks(1), today.minusWeeks(1))),
            Triple("LAST_7_DAYS_ALL", sum(today.minusDays(7), today.minusDays(1)), sum(today.minusDays(14), today.minusDays(8))),
            Triple("LAST_30_DAYS_ALL", sum(today.minusDays(30), today.minusDays(1)), sum(today.minusDays(60), today.minusDays(31))),
            Triple("THIS_MONTH_ALL", sum(monthStart, today), sum(monthStart.minusMonths(1), today.minusMonths(1))),
            Triple("LAST_MONTH_ALL", sum(monthStart.minusMonths(1), monthStart.minusDays(1)), sum(monthStart.minusMonths(2), monthStart.minusMonths(1).minusDays(1))),
            Triple("THIS_YEAR_ALL", sum(yearStart, today), sum(yearStart.minusYears(1), today.minusYears(1))),
            Triple("LAST_YEAR_ALL", sum(yearStart.minusYears(1), yearStart.minusDays(1)), null),
        )
        // Rows appear in exactly this tag order, nine in all.
        assertEquals(expected.map { it.first }, (0 until fragment.binding.linearLayout.childCount).map { fragment.binding.linearLayout.getChildAt(it).tag })
        for ((tag, value, vsValue) in expected) {
            val row = row(fragment, tag)
            assertEquals(tag, eur(value), row.value)
            // A row without a comparison shows an empty vsValue.
            assertEquals(tag, vsValue?.let { eur(it) } ?: "", row.vsValue)
        }
        assertEquals(app.getString(R.string.fragment_dashboard_widget_today), row(fragment, "TODAY_ALL").label)
        // Today's row is 1.5 AdMob + 10 charge − 1.5 fee.
        assertEquals("10.00 EUR", row(fragment, "TODAY_ALL").value)
        // Last 7 days 2.25 + 20 + 4 = 26.25 against 8.00 the week before; last 30 days 50.25 against 72.00.
        assertEquals("(+228%)", row(fragment, "LAST_7_DAYS_ALL").valueDelta)
        assertEquals("(-30%)", row(fragment, "LAST_30_DAYS_ALL").valueDelta)
    }

    @Test
    fun emptyDatabaseShowsEveryRowAtZero() {
        val (_, fragment) = dashboard()
        waitFor("the last row's data") { row(fragment, "LAST_YEAR_ALL")?.value?.endsWith("EUR") == true }
        // All nine rows appear even with no data.
        assertEquals(9, fragment.binding.linearLayout.childCount)
        for (i in 0 until 9) {
            val row = fragment.binding.linearLayout.getChildAt(i) as ComparisonRowView
            assertEquals("0.00 EUR", row.value)
        }
        // Zero against zero gives "(0%)", and the comparison shows "0.00 EUR" instead of being
        // empty.
        assertEquals("(0%)", row(fragment, "THIS_MONTH_ALL").valueDelta)
        assertEquals("0.00 EUR", row(fragment, "THIS_MONTH_ALL").vsValue)
    }

    /** Every activity the main screen started, oldest first. */
    private fun started(main: MainActivity) = generateSequence { shadowOf(main).nextStartedActivity }.toList()

    @Test
    fun rowClickOpensReportsForItsPeriodWithAnInterstitialNotTwiceWithinTheThrottleTime() {
        val (main, fragment) = dashboard()
        // Waits for the unpaid state and for consentForm to be set; the clicks below rely on both.
        waitFor("the unpaid status and a loaded interstitial") { !main.initialized && main.consentForm != null }
        waitFor("the rows") { row(fragment, "LAST_7_DAYS_ALL") != null }
        // Drains earlier starts so that single() sees only the click's start.
        started(main)
        // Counts are measured from this baseline instead of from zero.
        val shown = InterstitialAd.getShownCount()

        row(fragment, "LAST_7_DAYS_ALL").performClick()
        ShadowLooper.idleMainLooper()
        val reports = started(main).single()
        assertEquals(REPORTS, reports.component!!.className)
        // The LAST_7_DAYS_ALL row maps to TimeRange.LAST_SEVEN_DAYS.
        assertEquals(TimeRange.LAST_SEVEN_DAYS, reports.getSerializableExtra("timeRange"))
        assertEquals("GooglePlayRevenue,AdMobRevenue", reports.getStringExtra("metricsList"))
        assertEquals(shown + 1, InterstitialAd.getShownCount())

        // The next one is loaded after the showing, but within the throttle time it is not shown.
        waitFor("the next interstitial") { main.consentForm != null }
        row(fragment, "TODAY_ALL").performClick()
        ShadowLooper.idleMainLooper()
        // Within the throttle time the row still opens the reports screen, just without an
        // interstitial.
        assertEquals(TimeRange.TODAY, started(main).single().getSerializableExtra("timeRange"))
        assertEquals(shown + 1, InterstitialAd.getShownCount())

        // 61 seconds later the next click shows an interstitial again.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61))
        row(fragment, "TODAY_ALL").performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(REPORTS, started(main).single().component!!.className)
        assertEquals(shown + 2, InterstitialAd.getShownCount())
    }

    @Test
    fun aPaidUserSeesNoInterstitial() {
        // The purchase is set before the screen starts, so the billing query at start finds it.
        BillingClient.setPurchase("sku_subscription_yearly", "token-1", false)
        val (main, fragment) = dashboard()
        waitFor("the rows") { row(fragment, "TODAY_ALL") != null }
        // Extra rounds let the billing result arrive before the click, so the screen has settled
        // on paid.
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        started(main)
        val shown = InterstitialAd.getShownCount()
        row(fragment, "TODAY_ALL").performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(REPORTS, started(main).single().component!!.className)
        assertTrue(main.initialized)
        assertEquals(shown, InterstitialAd.getShownCount())
    }

    /** Stands for the sync's work while it runs: tagged as DataSyncWorker's work, it waits until released. */
    class HeldSyncWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
        /**
         * Blocks the worker's thread until the latch opens, keeping the work RUNNING for as long
         * as the test needs.
         */
        override fun doWork(): Result {
            release.await()
            return Result.success()
        }

        companion object {
            /**
             * A one-shot latch with count 1; once opened it stays open for any later use in the
             * same process.
             */
            val release = CountDownLatch(1)
        }
    }

    @Test
    fun whileTheSyncRunsTheProgressBarShowsAndTheSyncItemHides() {
        // The default executor runs the worker on a background thread; with SynchronousExecutor,
        // the blocked doWork would hold the test thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().build())
        val (main, _) = dashboard()
        // Re-reads the menu each time, since invalidateOptionsMenu rebuilds it.
        val syncItem = { shadowOf(main).optionsMenu.findItem(R.id.action_sync_now) }
        waitFor("the options menu") { shadowOf(main).optionsMenu?.findItem(R.id.action_sync_now) != null }
        assertTrue(syncItem().isVisible)
        // listView, the progress bar in the waitFor texts, is hidden while no sync runs.
        assertEquals(View.GONE, main.binding.listView.visibility)

        // Tagged with DataSyncWorker's class name, so the screen treats this work as a running
        // sync.
        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.Builder(HeldSyncWorker::class.java).addTag(DataSyncWorker::class.java.name).build())
        waitFor("the progress bar") { main.binding.listView.visibility == View.VISIBLE }
        assertTrue(main.syncRunning)
        // The menu is rebuilt so its item reflects syncRunning.
        main.invalidateOptionsMenu()
        ShadowLooper.idleMainLooper()
        assertFalse(syncItem().isVisible)

        HeldSyncWorker.release.countDown()
        // Once the worker returns, the bar hides and syncRunning turns false.
        waitFor("the end of the sync") { main.binding.listView.visibility != View.VISIBLE }
        assertFalse(main.syncRunning)
        main.invalidateOptionsMenu()
        ShadowLooper.idleMainLooper()
        assertTrue(syncItem().isVisible)
    }

    @Test
    fun menuItemsDoWhatTheirCodeSays() {
        // The controller is kept so that, after the activity is recreated, get() returns the new
        // instance.
        val controller = start()
        val main = controller.get()
        main.navController.setGraph(R.xml.nav_graph)
        ShadowLooper.idleMainLooper()
        started(main)
        val screen = shadowOf(main)

        assertTrue(screen.clickMenuItem(R.id.action_settings))
        // Settings and accounts are started for a result.
        val settings = screen.nextStartedActivityForResult
        assertEquals(SettingsActivity::class.java.name, settings.intent.component!!.className)
        assertTrue(screen.clickMenuItem(R.id.action_accounts))
        val accounts = screen.nextStartedActivityForResult
        assertEquals(AccountEditActivity::class.java.name, accounts.intent.component!!.className)
        assertTrue(screen.clickMenuItem(R.id.action_privacy_policy))
        assertEquals("https://android.publisher.example/my-android-earnings/privacy-policy.html", screen.nextStartedActivity.dataString)
        // A cancelled result from settings recreates the activity, so the controller then holds a
        // new instance.
        screen.receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        ShadowLooper.idleMainLooper()
        assertNotSame(main, controller.get())

        val again = controller.get()
        // The recreated activity needs its graph set again, and its starts drained, before the
        // remaining menu items are tested.
        again.navController.setGraph(R.xml.nav_graph)
        ShadowLooper.idleMainLooper()
        val dashboard = shadowOf(again)
        generateSequence { dashboard.nextStartedActivity }.toList()
        assertTrue(dashboard.clickMenuItem(R.id.action_about))
        assertEquals(AboutTheAppActivity::class.java.name, dashboard.nextStartedActivity.component!!.className)
        assertTrue(dashboard.clickMenuItem(R.id.action_more_apps))
        assertEquals("http://play.google.com/store/search?q=pub:Sample Developer", dashboard.nextStartedActivity.dataString)
        assertTrue(dashboard.clickMenuItem(R.id.action_sync_now))
        // Exactly one work item carries DataSyncWorker's tag after "sync now".
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosByTag(DataSyncWorker::class.java.name).get().size)
        assertTrue(dashboard.clickMenuItem(R.id.action_restart_setup))
        val welcome = dashboard.nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, welcome.component!!.className)
        // The default true makes a missing extra fail, so the extra must be present and false.
        assertFalse(welcome.getBooleanExtra(WelcomeActivity.EXTRA_SHOW_INTRO_SCREEN, true))
    }

    @Test
    fun startDialogLeadsBackToTheAdMobLoginPage() {
        // Two stored flags, one true and one false, looked up by resource ID; MainActivity then
        // shows the confirm dialog at start.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean(app.getString(2131952047), true)
            .putBoolean(app.getString(2131952046), false)
            .commit()
        val main = start().get()
        ShadowLooper.idleMainLooper()
        started(main)
        // The dialog is found through its fragment's tag, and the fragment's dialog is an
        // appcompat AlertDialog.
        val dialog = (main.supportFragmentManager.findFragmentByTag("ConfirmDialogFragment") as DialogFragment).dialog as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        val welcome = started(main).single()
        assertEquals(WelcomeActivity::class.java.name, welcome.component!!.className)
        // The positive button leads to the welcome screen without its intro page.
        assertFalse(welcome.getBooleanExtra(WelcomeActivity.EXTRA_SHOW_INTRO_SCREEN, true))
    }
}

/** Runs the main looper until the condition holds; fails after 20 seconds. */
fun waitFor(what: String, condition: () -> Boolean) {
    // 20_000_000_000 ns is 20 seconds.
    val deadline = System.nanoTime() + 20_000_000_000L
    while (!condition()) {
        // The condition is checked before every round, so a condition that already holds returns
        // without any idling.
        assertTrue("timed out waiting for $what", System.nanoTime() < deadline)
        ShadowLooper.idleMainLooper()
        // Sleeps so background threads can post their results before the next round.
        Thread.sleep(20)
    }
}
