/*
 * Robolectric tests of the reports screen's raw data report: each test stores one app, an AdMob
 * ad-unit earning and a Google Play order of three records (charge, Google fee, tax), opens the
 * screen on a time range and switches to the raw data report. They check each row's shown values,
 * copying an order id to the clipboard, the exported CSV file and the content URI the export job
 * returns, and that a range with no rows gets no adapter and no file.
 */
package app.rawdata

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import android.view.Window
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.testing.WorkManagerTestInitHelper
import app.billing3.AdSenseEarning
import app.billing3.Application
import app.billing3.Record
import app.reports.charts.ReportsCache
import app.util.ServiceLocator
import dao.AppInfoSource
import dao.ProductDao
import dao.RecordDao
import dao.SettingsDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import model.AdNetwork
import model.ProductType
import model.TransactionType
import net.garvotec.android.apps.myandroidearnings.R
import net.garvotec.android.apps.myandroidearnings.data.reports.options.TimeRange
import net.garvotec.android.apps.myandroidearnings.ui.reports.ReportsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The raw data report of the reports screen (behind the licence check) and its CSV export, on
 * AdMob and Google Play rows put in the database through the DAOs.
 */
@RunWith(RobolectricTestRunner::class)
class RawDataReportTest {
    private val now = System.currentTimeMillis()
    // LAST_30_DAYS ends with yesterday
    private val adTime = now - 3 * 86_400_000L
    /**
     * 86,400,000 ms is one day, so the Play order is one day newer than the ad earning and both
     * fall inside the range.
     */
    private val playTime = now - 2 * 86_400_000L

    // The report cache is static: the rows of these tests are not left for other tests.
    @After
    fun clearReportCache() = ReportsCache.clear()

    private fun settle() = repeat(30) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }

    /**
     * The three Play records share order id GPA.1111 and the Coins product, so the report shows
     * them as one order row; buyer amounts are in USD, seller amounts in EUR at a 0.9 rate.
     */
    private fun insertRows(adTime: Long, playTime: Long) = runBlocking(Dispatchers.IO) {
        ServiceLocator.get(AppInfoSource::class.java).insert(Application("com.example.alpha", "Alpha", 1L, AdNetwork.EARNINGS_REPORT))
        val products = ServiceLocator.get(ProductDao::class.java)
        // The AdMob earning of 1.25 EUR in DE is tied to this ad-unit product by its product id.
        val adUnit = products.findOrCreate("com.example.alpha", ProductType.AD_UNIT, "Ad unit", null)
        ServiceLocator.get(SettingsDao::class.java).insert(AdSenseEarning(0, adUnit.productId, adTime, 1.25, "EUR", "DE"))
        val coins = products.findOrCreate("com.example.alpha", ProductType.INAPP, "Coins", "coins")
        val records = ServiceLocator.get(RecordDao::class.java)
        for ((type, buyer, seller) in listOf(
            Triple(TransactionType.CHARGE, 10.0, 9.0),
            Triple(TransactionType.GOOGLE_FEE, -1.5, -1.35),
            Triple(TransactionType.TAX, 2.0, 1.8))) {
            records.insert(Record(0, "GPA.1111", type, playTime, coins.productId, "FR", "USD", buyer, "EUR", seller, 0.9, AdNetwork.EARNINGS_REPORT, "earnings.csv"))
        }
    }

    /** The reports screen as the dashboard starts it (behind the licence check), on the raw data report. */
    private fun openReport(timeRange: TimeRange): Pair<ReportsActivity, RawDataDetailFragment> {
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication())
        // A new process starts with an empty report cache (it outlives a test's database).
        ReportsCache.clear()
        val intent = Intent(RuntimeEnvironment.getApplication(), ReportsActivity::class.java)
            .putExtra("timeRange", timeRange)
            .putExtra("metricsList", "GooglePlayRevenue,AdMobRevenue")
        val activity = Robolectric.buildActivity(ReportsActivity::class.java, intent).setup().get()
        settle()
        // The last report of the report spinner: raw data.
        activity.findViewById<Spinner>(2131296994).setSelection(8)
        // Lets the report switch finish; without it the container can still hold the previous
        // report's fragment and the cast to RawDataDetailFragment fails.
        settle()
        return activity to activity.supportFragmentManager.findFragmentById(2131296481) as RawDataDetailFragment
    }

    /**
     * Lays the list out at 1000 by 2000 pixels so the holder for the position exists; a position
     * with no holder gives null and fails the !!.
     */
    private fun row(list: RecyclerView, position: Int): View {
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * The date-and-time format the rows and the CSV are expected to use, in the test's locale and
     * time zone.
     */
    private fun time(context: Context, time: Long) =
        DateUtils.formatDateTime(context, time, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME)

    @Test
    fun listsTheValuesOfEachRow() {
        insertRows(adTime, playTime)
        val (activity, fragment) = openReport(TimeRange.LAST_30_DAYS)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Google Play's rows come first, as the screen's metrics list them.
        assertEquals(2, list.adapter!!.itemCount)

        val ad = row(list, 1)
        assertEquals("Alpha", ad.text(R.id.tvAppName))
        assertEquals("Country: DE", ad.text(R.id.tvCountryInfo))
        assertEquals(time(activity, adTime), ad.text(R.id.tvTime))
        assertEquals("1.25 EUR", ad.text(R.id.tvRevenue))

        val play = row(list, 0)
        assertEquals("GPA.1111", play.text(R.id.orderId))
        assertEquals(time(activity, playTime), play.text(R.id.time))
        assertEquals("Charged", play.text(R.id.status))
        assertEquals("com.example.alpha", play.text(R.id.product))
        // total = the order's price (charge + fee) + tax + fee, then tax, fee and the price
        assertEquals("9.00 USD 2.00 USD (tax) -1.50 USD (🇬) = 8.50 USD", play.text(R.id.priceBreakdown))
        // Net revenue adds the seller amounts of charge and fee: 9.00 + -1.35 = 7.65 EUR; the
        // tax's 1.80 is not counted.
        assertEquals("7.65 EUR", play.text(R.id.netRevenue))
    }

    @Test
    fun tappingAnOrderIdCopiesIt() {
        insertRows(adTime, playTime)
        val (activity, fragment) = openReport(TimeRange.LAST_30_DAYS)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The clip is read right after the click with no settle, so the copy has to happen within
        // the click itself.
        row(list, 0).findViewById<View>(R.id.orderId).performClick()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals("GPA.1111", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    /**
     * Quotes a field only when it holds a comma, quote, CR or LF, doubling inner quotes, and
     * writes null as an empty field; for example a,"b" becomes "a,""b""".
     */
    private fun csv(vararg fields: Any?) = fields.joinToString(",") { field ->
        val text = field?.toString() ?: ""
        if (text.any { it == ',' || it == '"' || it == '\n' || it == '\r' }) "\"" + text.replace("\"", "\"\"") + "\"" else text
    }

    @Test
    fun exportWritesTheRowsToTheCacheAndHandsBackItsContentUri() {
        insertRows(adTime, playTime)
        val (activity, fragment) = openReport(TimeRange.LAST_30_DAYS)
        // Chooses the filter_data menu item as the options menu would, which runs the export; the
        // settle gives it time to write the file.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.filter_data))
        settle()

        val file = File(activity.cacheDir, "export/data.csv")
        // Price paid is 10.0 + -1.5 + 2.0 + -1.5 = 9.0 USD and the original-currency net is 10.0 +
        // -1.5 = 8.5 USD; the AdMob row has no order id, zero fee and tax with empty currencies,
        // and its own 1.25 EUR throughout.
        val expected = listOf(
            csv("Order Id", "Transaction Status", "Date and time", "Time Stamp", "Country", "Product", "Price paid", "Currency",
                "Google Fee", "Currency", "Tax", "Currency", "Net revenue (Original currency)", "Currency", "Net revenue", "Currency"),
            csv("GPA.1111", "CHARGED", time(activity, playTime), playTime, "FR", "Coins", 10.0 + -1.5 + 2.0 + -1.5, "USD",
                -1.5, "USD", 2.0, "USD", 10.0 + -1.5, "USD", 9.0 + -1.35, "EUR"),
            csv(null, "UNKNOWN", time(activity, adTime), adTime, "DE", "Ad unit", 1.25, "EUR", 0.0, "", 0.0, "", 1.25, "EUR", 1.25, "EUR"))
        // Rows are separated by CRLF and the file ends with one too.
        assertEquals(expected.joinToString("\r\n", postfix = "\r\n"), file.readText())

        // The job as the menu runs it, on the rows the report shows: it hands back the file's URI.
        val rows = (fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as EarningsAdapter).items
        @Suppress("UNCHECKED_CAST")
        val uri = runBlocking { RawDataLoadJob(fragment, rows as List<billing.Earnings>, null).invoke(this) }
        // The URI's authority comes from a string resource and its path matches the file's place
        // under the cache directory; reading it back through the content resolver must give the
        // file's exact text.
        assertEquals(Uri.parse("content://" + activity.getString(2131951796) + "/export/data.csv"), uri)
        assertEquals(file.readText(), activity.contentResolver.openInputStream(uri)!!.bufferedReader().readText())
    }

    @Test
    fun anEmptyRangeExportsNothing() {
        // Both rows are 40 days old, outside TODAY, so the report is empty: the list gets no
        // adapter and the export writes no file.
        insertRows(now - 40 * 86_400_000L, now - 40 * 86_400_000L)
        val (activity, fragment) = openReport(TimeRange.TODAY)
        assertEquals(null, fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter)
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.filter_data))
        settle()
        assertFalse(File(activity.cacheDir, "export/data.csv").exists())
    }
}
