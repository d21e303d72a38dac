/*
 * Drives the reports activity under Robolectric against a fixed set of database rows and checks
 * the numbers its charts, legends and overview rows show. setUp inserts two apps, their products,
 * four ad earnings rows and one Play charge, then starts the activity with a 30-day range and both
 * metrics in its intent and drains the main looper. Each test changes one input, such as a spinner
 * position, a checkbox, a multi-select filter, a legend or column tap or a back press. It then
 * calls settle and reads the data of whatever fragment the report container holds at that moment.
 * tearDown clears any purchase, both in BillingClient and in the application's billing manager.
 */
package net.garvotec.android.apps.myandroidearnings.ui.reports

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.work.testing.WorkManagerTestInitHelper
import app.billing3.AdSenseEarning
import app.billing3.Application
import app.billing3.Record
import app.filter.CountryCodes
import app.util.ServiceLocator
import dao.AppInfoSource
import dao.ProductDao
import dao.RecordDao
import dao.SettingsDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import lecho.lib.hellocharts.view.ColumnChartView
import lecho.lib.hellocharts.view.PieChartView
import model.AdNetwork
import model.ProductType
import model.TransactionType
import net.garvotec.android.apps.myandroidearnings.MyAndroidEarningsApplication
import net.garvotec.android.apps.myandroidearnings.R
import net.garvotec.android.apps.myandroidearnings.data.reports.options.TimeRange
import net.garvotec.android.apps.myandroidearnings.ui.reports.view.LegendView
import net.garvotec.android.commons.uilib.view.multiselectspinner.MultiSelectSpinner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import com.android.billingclient.api.BillingClient
import yearly.YearComparisonFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import revenue.DailyRevenueFragment
import trial.FreeTrialDialogFragment
import java.time.LocalDate
import java.time.ZoneId

/**
 * The reports screen, started as the dashboard starts it (behind the licence check), on known rows:
 * AdMob earnings and a Google Play charge of two apps, and one AdMob row out of the last 30 days.
 */
@RunWith(RobolectricTestRunner::class)
class ReportsTest {
    /**
     * The activity under test, read through screen.get() on every use because the paid-user year
     * comparison test replaces the controller with a new activity.
     */
    private lateinit var screen: ActivityController<ReportsActivity>

    /**
     * Idles the main looper 40 times with a 15 ms sleep between rounds, about 600 ms in all, so
     * results finished off the main thread have time to be posted back and run; a single idle
     * would run only what is already queued.
     */
    private fun settle() = repeat(40) { ShadowLooper.idleMainLooper(); Thread.sleep(15) }

    /**
     * Noon of the local day `days` before today, as epoch millis, so each row falls well inside
     * its calendar day; daysAgo(2) is noon two local days back.
     */
    private fun daysAgo(days: Long) =
        LocalDate.now().minusDays(days).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    @Before
    fun setUp() {
        // Gives WorkManager its test instance for this application before anything in the activity
        // can ask for it.
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication())
        // Seeding blocks until every insert is done, so all rows exist before the activity below
        // is built and first loads.
        runBlocking(Dispatchers.IO) {
            val apps = ServiceLocator.get(AppInfoSource::class.java)
            apps.insert(Application("com.example.a", "Alpha", 1L, AdNetwork.EARNINGS_REPORT))
            apps.insert(Application("com.example.b", "Beta", 1L, AdNetwork.EARNINGS_REPORT))
            val products = ServiceLocator.get(ProductDao::class.java)
            // The productId of each product ties the earnings rows and the charge below to an app:
            // adA and proA to Alpha, adB to Beta.
            val adA = products.findOrCreate("com.example.a", ProductType.AD_UNIT, "Banner A", "ca-app-pub-1/1").productId
            val adB = products.findOrCreate("com.example.b", ProductType.AD_UNIT, "Banner B", "ca-app-pub-1/2").productId
            val proA = products.findOrCreate("com.example.a", ProductType.INAPP, "Pro", "pro").productId
            val admob = ServiceLocator.get(SettingsDao::class.java)
            admob.insert(AdSenseEarning(0, adA, daysAgo(2), 1.5, "EUR", "DE"))
            admob.insert(AdSenseEarning(0, adA, daysAgo(3), 2.0, "EUR", "FR"))
            admob.insert(AdSenseEarning(0, adB, daysAgo(2), 1.0, "EUR", "US"))
            // Forty days back: outside the 30-day range from the intent but inside 60 days, which
            // is how rangeChangeTakesInTheOlderRow gets Alpha 8.5 + 100 = 108.5.
            admob.insert(AdSenseEarning(0, adA, daysAgo(40), 100.0, "EUR", "DE"))
            // The only Play row: a 5.0 EUR charge on Alpha's in-app product, two days back,
            // country DE; every expected total below counts it as Play revenue and as DE.
            ServiceLocator.get(RecordDao::class.java).insert(
                Record(0, "GPA.1", TransactionType.CHARGE, daysAgo(2), proA, "DE", "EUR", 5.0, "EUR", 5.0, 1.0, AdNetwork.EARNINGS_REPORT, "f"))
        }
        // The extras give the time range and a comma-separated metrics list; with both metrics on,
        // the first report sums AdMob and Play per app.
        val intent = Intent(RuntimeEnvironment.getApplication(), ReportsActivity::class.java)
            .putExtra("timeRange", TimeRange.LAST_30_DAYS)
            .putExtra("metricsList", "GooglePlayRevenue,AdMobRevenue")
        // setup() takes the activity through create, start, resume and visible; settle then lets
        // the first report fill in.
        screen = Robolectric.buildActivity(ReportsActivity::class.java, intent).setup()
        settle()
    }

    /**
     * Looked up again on every read, so after a report switch or a back press it is the fragment
     * shown now; the !! fails the test if the container is empty.
     */
    private val report: Fragment get() = screen.get().supportFragmentManager.findFragmentById(2131296481)!!

    /** (label, value) of the pie's slices. */
    private fun slices() = report.requireView().findViewById<PieChartView>(R.id.pieChart).pieChartData.values
        .map { String(it.labelAsChars) to it.value.toDouble() }

    /** Each column's height: the sum of its stacked values. */
    private fun columns(chartId: Int = R.id.columnChart) = report.requireView().findViewById<ColumnChartView>(chartId).columnChartData.columns
        .map { column -> column.values.sumOf { it.value.toDouble() } }

    /**
     * Selects a position in this spinner; the tests rely on positions 1, 2, 3, 6 and 7 opening the
     * reports they then check.
     */
    private fun chooseReport(position: Int) {
        screen.get().findViewById<Spinner>(2131296994).setSelection(position)
        settle()
    }

    /** Opens a multi-select filter and leaves only the given keys chosen. */
    private fun chooseOnly(spinnerId: Int, keys: List<String>, allKeys: List<String>) {
        // The click opens the spinner's choice dialog, which the next line picks up as the latest
        // dialog.
        screen.get().findViewById<MultiSelectSpinner>(spinnerId).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Laid out as on a screen tall enough for every item, so each shows its check state.
        dialog.listView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(200000, View.MeasureSpec.EXACTLY))
        dialog.listView.layout(0, 0, 1000, 200000)
        // Clicks each item whose key is not kept. This assumes every item starts chosen and that
        // allKeys lists the keys in the dialog's order; for the apps filter, allKeys [a, b] with
        // keys [b] clicks only position 0.
        allKeys.forEachIndexed { i, key -> if (key !in keys) dialog.listView.performItemClick(null, i, i.toLong()) }
        // The positive button applies the new choice; settle lets the report reload.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
    }

    /**
     * Labels are compared in order first, which also checks the count; zip then compares the
     * values pairwise within 0.001.
     */
    private fun assertSlices(expected: List<Pair<String, Double>>) {
        val actual = slices()
        assertEquals(expected.map { it.first }, actual.map { it.first })
        expected.zip(actual).forEach { assertEquals(it.first.second, it.second.second, 0.001) }
    }

    @Test
    fun revenueByAppPieSumsEachAppOverTheRange() {
        // Alpha: 1.5 + 2.0 AdMob + 5.0 Play; Beta: 1.0; the row of 40 days ago is out of range.
        assertSlices(listOf("Alpha" to 8.5, "Beta" to 1.0))
        // The legend repeats the slices' labels in the same order.
        val legend = report.requireView().findViewById<LegendView>(R.id.legend_view)
        assertEquals(listOf("Alpha", "Beta"), legend.legendValues.map { it.label })
    }

    @Test
    fun rangeChangeTakesInTheOlderRow() {
        // Position 7 in the range spinner widens the range so the row from 40 days back counts.
        screen.get().findViewById<Spinner>(2131296904).setSelection(TimeRangeIndex.LAST_60_DAYS)
        settle()
        assertSlices(listOf("Alpha" to 108.5, "Beta" to 1.0))
    }

    @Test
    fun admobCheckboxLeavesOnlyPlay() {
        // Checked at start because metricsList named both metrics. Unchecking it removes every
        // AdMob row, so Beta, which has only AdMob, drops out of the pie.
        val admob = screen.get().findViewById<CheckBox>(2131296454)
        assertTrue(admob.isChecked)
        admob.performClick()
        settle()
        assertSlices(listOf("Alpha" to 5.0))
    }

    @Test
    fun playCheckboxLeavesOnlyAdMob() {
        // The other metric checkbox: without Play, Alpha keeps 1.5 + 2.0 = 3.5 and Beta keeps 1.0.
        screen.get().findViewById<CheckBox>(2131296455).performClick()
        settle()
        assertSlices(listOf("Alpha" to 3.5, "Beta" to 1.0))
    }

    @Test
    fun countriesFilterKeepsTheChosenCountries() {
        // All country keys in CountryCodes order with only DE kept; the FR 2.0 and US 1.0 rows
        // drop out, and the 100.0 DE row stays out of range.
        chooseOnly(2131296903, listOf("DE"), CountryCodes.countryNames.keys.toList())
        // DE: Alpha's 1.5 AdMob and 5.0 Play.
        assertSlices(listOf("Alpha" to 6.5))
    }

    @Test
    fun appsFilterKeepsTheChosenApps() {
        // Keeping only com.example.b leaves Beta's single 1.0 AdMob row.
        chooseOnly(2131296902, listOf("com.example.b"), listOf("com.example.a", "com.example.b"))
        assertSlices(listOf("Beta" to 1.0))
    }

    @Test
    fun dailyRevenueColumnsSumEachDay() {
        // Position 3 opens the daily revenue report. The expected list has just two columns, one
        // for each day that has rows, oldest first.
        chooseReport(3)
        assertTrue(report is DailyRevenueFragment)
        // Three days ago 2.0; two days ago 1.5 + 1.0 AdMob and 5.0 Play.
        assertEquals(listOf(2.0, 7.5), columns())
    }

    @Test
    fun legendDrillDownOpensDailyRevenueOfThatApp() {
        val legend = report.requireView().findViewById<LegendView>(R.id.legend_view)
        ((legend.getChildAt(0) as ViewGroup).getChildAt(0)).performClick()
        settle()
        val menu = ShadowDialog.getLatestDialog() as AlertDialog
        // Menu item 0 opens daily revenue limited to the tapped app.
        menu.listView.performItemClick(null, 0, 0)
        settle()
        assertTrue(report is DailyRevenueFragment)
        // Alpha only: 2.0 three days ago, 1.5 + 5.0 two days ago.
        assertEquals(listOf(2.0, 6.5), columns())
    }

    @Test
    fun yearComparisonOpensTheTrialDialogForAnUnpaidUser() {
        // The billing stand-in answers unpaid once the purchases are known.
        var waits = 0
        // Polls up to 100 settle rounds, about a minute at most, until hasAccount is no longer
        // null, so the paid state is known before the report is chosen.
        while (screen.get().viewModel.hasAccount == null && waits++ < 100) settle()
        assertEquals(false, screen.get().viewModel.hasAccount)
        chooseReport(7)
        // While unpaid, position 7 shows the trial dialog and leaves the previous report in the
        // container.
        assertTrue(screen.get().supportFragmentManager.fragments.any { it is FreeTrialDialogFragment })
        assertTrue(report is app.revenue.RevenueByAppFragment)
    }

    @Test
    fun dailyRevenueByCountryStacksEachCountry() {
        // Position 6 stacks each day's column by country.
        chooseReport(6)
        // Three days ago FR 2.0; two days ago DE 1.5 + 5.0 and US 1.0.
        assertEquals(listOf(2.0, 7.5), columns(R.id.stacked_bar_chart))
        val legend = report.requireView().findViewById<LegendView>(R.id.legend_view)
        // Legend values are each country's total over the range: DE 1.5 + 5.0 = 6.5, FR 2.0, US
        // 1.0.
        assertEquals(listOf("DE" to 6.5, "FR" to 2.0, "US" to 1.0), legend.legendValues.map { it.label to it.value })
    }

    @Test
    fun columnPartDrillsIntoItsOwnCountry() {
        chooseReport(6)
        val chart = report.requireView().findViewById<ColumnChartView>(R.id.stacked_bar_chart)
        val legend = report.requireView().findViewById<LegendView>(R.id.legend_view).legendValues
        // Two days ago: the US part (the second column's).
        val us = chart.columnChartData.columns[1].values.first { it.color == legend.first { l -> l.label == "US" }.color }
        // Calls the chart's listener directly with column 1 and the part's index in it, as a tap
        // on that part would.
        chart.onValueTouchListener.onValueSelected(1, chart.columnChartData.columns[1].values.indexOf(us), us)
        settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        settle()
        assertTrue(report is DailyRevenueFragment)
        // Daily revenue limited to US keeps only the 1.0 row from two days back, so there is one
        // column.
        assertEquals(listOf(1.0), columns())
    }

    @Test
    fun yearComparisonShowsEachMonthOfBothYearsForAPaidUser() {
        // The activity is destroyed and rebuilt with the same intent, so the new one starts with
        // the purchase set on BillingClient.
        screen.destroy()
        BillingClient.setPurchase("sku_subscription_monthly", "token-1", false)
        screen = Robolectric.buildActivity(ReportsActivity::class.java, screen.intent).setup()
        settle()
        chooseReport(7)
        assertTrue(report is YearComparisonFragment)
        val thisYear = LocalDate.now().year
        // The seeded rows as (local date, amount). sum() buckets them by calendar month, so the
        // expected values stay right across month and year ends; in early January, for example,
        // the 40-day row falls in last year's December bar.
        val rows = listOf(2L to 1.5, 3L to 2.0, 2L to 1.0, 40L to 100.0, 2L to 5.0).map { LocalDate.now().minusDays(it.first) to it.second }
        fun sum(year: Int, month: Int) = rows.filter { it.first.year == year && it.first.monthValue == month }.sumOf { it.second }
        val chart = report.requireView().findViewById<ColumnChartView>(R.id.fragment_reports_view_graph)
        // One column per month.
        assertEquals(12, chart.columnChartData.columns.size)
        chart.columnChartData.columns.forEachIndexed { i, column ->
            // The bars of last year and this year; the current month has its projection after them.
            assertEquals(sum(thisYear - 1, i + 1), column.values[0].value.toDouble(), 0.001)
            assertEquals(sum(thisYear, i + 1), column.values[1].value.toDouble(), 0.001)
            // Only the current month's column carries a third value, its projection.
            assertEquals(if (i + 1 == LocalDate.now().monthValue) 3 else 2, column.values.size)
        }
        val legend = report.requireView().findViewById<LegendView>(R.id.fragment_reports_legend_view)
        assertEquals(listOf("${thisYear - 1}", "$thisYear", "$thisYear (est.)"), legend.legendValues.map { it.label })
    }

    @After
    fun tearDown() {
        // Clears the purchase that the paid-user test set on BillingClient.
        BillingClient.clearPurchases()
        // The billing controller is shared by the test runs: it forgets the purchase too.
        (RuntimeEnvironment.getApplication() as MyAndroidEarningsApplication).billingManager.purchaseUpdates.value = emptyList()
    }

    @Test
    fun revenueSourcesPieSumsEachSource() {
        // Position 1 is the revenue sources pie: Play 5.0 against AdMob 1.5 + 2.0 + 1.0 = 4.5.
        chooseReport(1)
        // Google Play: the 5.0 charge; AdMob: 1.5 + 2.0 + 1.0.
        assertSlices(listOf("GPlay" to 5.0, "AdMob" to 4.5))
    }

    @Test
    fun overviewRowsSumTheTotalEachSourceAndEachApp() {
        chooseReport(2)
        val rows = report.requireView().findViewById<ViewGroup>(R.id.overview_rows)
        // Each row view's tag is a (label, amount) pair, so the check does not depend on how
        // amounts are formatted as text.
        val shown = (0 until rows.childCount).map { rows.getChildAt(it).tag as Pair<*, *> }
        val expected = mapOf("Total" to 9.5, "AdMob" to 4.5, "GPlay" to 5.0, "Alpha" to 8.5, "Beta" to 1.0)
        // The labels are compared as a set, so row order does not matter; each value is then
        // checked within 0.001.
        assertEquals(expected.keys, shown.map { it.first }.toSet())
        shown.forEach { assertEquals(expected.getValue(it.first as String), it.second as Double, 0.001) }
    }

    @Test
    fun backReturnsToThePreviousReportAndItsOptions() {
        // Turns Play off before switching reports, so the options are part of what back must
        // restore.
        screen.get().findViewById<CheckBox>(2131296455).performClick()
        settle()
        chooseReport(3)
        assertTrue(report is DailyRevenueFragment)
        // The first back press undoes the report switch and restores the pie with Play still off.
        screen.get().onBackPressed()
        settle()
        // Back on the pie, still without Google Play.
        assertSlices(listOf("Alpha" to 3.5, "Beta" to 1.0))
        // The second back press undoes the checkbox, so both metrics count again.
        screen.get().onBackPressed()
        settle()
        assertSlices(listOf("Alpha" to 8.5, "Beta" to 1.0))
    }

    /**
     * Positions in the range spinner, kept in one place for the tests that select them.
     */
    private object TimeRangeIndex {
        // Position in the view model's list of ranges.
        const val LAST_60_DAYS = 7
    }
}
