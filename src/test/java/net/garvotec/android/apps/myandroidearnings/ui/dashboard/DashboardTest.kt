package net.garvotec.android.apps.myandroidearnings.ui.dashboard

import android.content.Intent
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
    private val today: LocalDate = LocalDate.now()

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication() as MyAndroidEarningsApplication
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.nanoTime() + 20_000_000_000L
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.nanoTime() < deadline)
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    private fun dashboard(): Pair<MainActivity, DashboardFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.navController.setGraph(R.xml.nav_graph)
        ShadowLooper.idleMainLooper()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val fragment = host.childFragmentManager.fragments.single() as DashboardFragment
        return main to fragment
    }

    private fun row(fragment: DashboardFragment, tag: String) = fragment.binding.linearLayout.findViewWithTag<ComparisonRowView>(tag)

    private fun millis(day: LocalDate) = day.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    private fun eur(amount: Double) = String.format(Locale.US, "%.2f EUR", amount)

    @Test
    fun rowsShowTheSumsAndDifferencesOfTheDatabase() {
        // AdMob earnings and Play orders (seller amounts, a fee taken from the first) by day before today.
        val adMob = mapOf(0L to 1.5, 1L to 2.25, 3L to 4.0, 9L to 8.0, 20L to 16.0, 45L to 32.0, 400L to 64.0)
        val play = mapOf(0L to 10.0 - 1.5, 1L to 20.0, 35L to 40.0)
        runBlocking(Dispatchers.IO) {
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
        fun sum(from: LocalDate, to: LocalDate) = (adMob.entries + play.entries).filter { today.minusDays(it.key) in from..to }.sumOf { it.value }

        val (_, fragment) = dashboard()
        waitFor("the last row's data") { row(fragment, "LAST_YEAR_ALL")?.value?.endsWith("EUR") == true }

        val weekStart = today.with(TemporalAdjusters.previousOrSame(WeekFields.of(Locale.getDefault()).firstDayOfWeek))
        val monthStart = today.withDayOfMonth(1)
        val yearStart = today.withDayOfYear(1)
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
        assertEquals(expected.map { it.first }, (0 until fragment.binding.linearLayout.childCount).map { fragment.binding.linearLayout.getChildAt(it).tag })
        for ((tag, value, vsValue) in expected) {
            val row = row(fragment, tag)
            assertEquals(tag, eur(value), row.value)
            assertEquals(tag, vsValue?.let { eur(it) } ?: "", row.vsValue)
        }
        assertEquals(app.getString(R.string.fragment_dashboard_widget_today), row(fragment, "TODAY_ALL").label)
        assertEquals("10.00 EUR", row(fragment, "TODAY_ALL").value)
        // Last 7 days 2.25 + 20 + 4 = 26.25 against 8.00 the week before; last 30 days 50.25 against 72.00.
        assertEquals("(+228%)", row(fragment, "LAST_7_DAYS_ALL").valueDelta)
        assertEquals("(-30%)", row(fragment, "LAST_30_DAYS_ALL").valueDelta)
    }

    @Test
    fun emptyDatabaseShowsEveryRowAtZero() {
        val (_, fragment) = dashboard()
        waitFor("the last row's data") { row(fragment, "LAST_YEAR_ALL")?.value?.endsWith("EUR") == true }
        assertEquals(9, fragment.binding.linearLayout.childCount)
        for (i in 0 until 9) {
            val row = fragment.binding.linearLayout.getChildAt(i) as ComparisonRowView
            assertEquals("0.00 EUR", row.value)
        }
        assertEquals("(0%)", row(fragment, "THIS_MONTH_ALL").valueDelta)
        assertEquals("0.00 EUR", row(fragment, "THIS_MONTH_ALL").vsValue)
    }
}
