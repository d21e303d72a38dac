package app.rawdata

import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.billing3.AdSenseEarning
import app.billing3.Application
import app.billing3.Record
import app.reports.charts.ReportOptions
import app.reports.charts.ReportType
import app.reports.revenue.MetricKind
import app.reports.revenue.MetricType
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The raw data report (behind the licence check, hosted by an activity of the test's own with the
 * report's options as its argument) and its CSV export, on AdMob and Google Play rows put in the
 * database through the DAOs.
 */
@RunWith(RobolectricTestRunner::class)
class RawDataReportTest {
    class Host : AppCompatActivity()

    private val now = System.currentTimeMillis()
    // LAST_30_DAYS ends with yesterday
    private val adTime = now - 3 * 86_400_000L
    private val playTime = now - 2 * 86_400_000L

    private fun settle() = repeat(30) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }

    private fun insertRows(adTime: Long, playTime: Long) = runBlocking(Dispatchers.IO) {
        ServiceLocator.get(AppInfoSource::class.java).insert(Application("com.example.alpha", "Alpha", 1L, AdNetwork.EARNINGS_REPORT))
        val products = ServiceLocator.get(ProductDao::class.java)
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

    private fun openReport(timeRange: TimeRange): Pair<Host, RawDataDetailFragment> {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val report = ReportType(2131296821, 2131951671, RawDataDetailFragment::class.java.canonicalName, false, null)
        val fragment = RawDataDetailFragment()
        fragment.arguments = Bundle().apply {
            putParcelable("arg.options", ReportOptions(report, timeRange, linkedSetOf(MetricType.ADMOB, MetricKind.GOOGLE_PLAY), null, null))
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        settle()
        return activity to fragment
    }

    private fun row(list: RecyclerView, position: Int): View {
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun time(context: Context, time: Long) =
        DateUtils.formatDateTime(context, time, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME)

    @Test
    fun listsTheValuesOfEachRow() {
        insertRows(adTime, playTime)
        val (activity, fragment) = openReport(TimeRange.LAST_30_DAYS)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(2, list.adapter!!.itemCount)

        val ad = row(list, 0)
        assertEquals("Alpha", ad.text(R.id.tvAppName))
        assertEquals("Country: DE", ad.text(R.id.tvCountryInfo))
        assertEquals(time(activity, adTime), ad.text(R.id.tvTime))
        assertEquals("1.25 EUR", ad.text(R.id.tvRevenue))

        val play = row(list, 1)
        assertEquals("GPA.1111", play.text(R.id.orderId))
        assertEquals(time(activity, playTime), play.text(R.id.time))
        assertEquals("Charged", play.text(R.id.status))
        assertEquals("com.example.alpha", play.text(R.id.product))
        // total = the order's price (charge + fee) + tax + fee, then tax, fee and the price
        assertEquals("9.00 USD 2.00 USD (tax) -1.50 USD (🇬) = 8.50 USD", play.text(R.id.priceBreakdown))
        assertEquals("7.65 EUR", play.text(R.id.netRevenue))
    }

    @Test
    fun tappingAnOrderIdCopiesIt() {
        insertRows(adTime, playTime)
        val (activity, fragment) = openReport(TimeRange.LAST_30_DAYS)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        row(list, 1).findViewById<View>(R.id.orderId).performClick()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals("GPA.1111", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    private fun csv(vararg fields: Any?) = fields.joinToString(",") { field ->
        val text = field?.toString() ?: ""
        if (text.any { it == ',' || it == '"' || it == '\n' || it == '\r' }) "\"" + text.replace("\"", "\"\"") + "\"" else text
    }

    @Test
    fun exportWritesTheRowsToTheCacheAndHandsBackItsContentUri() {
        insertRows(adTime, playTime)
        val (activity, fragment) = openReport(TimeRange.LAST_30_DAYS)
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.filter_data))
        settle()

        val file = File(activity.cacheDir, "export/data.csv")
        val expected = listOf(
            csv("Order Id", "Transaction Status", "Date and time", "Time Stamp", "Country", "Product", "Price paid", "Currency",
                "Google Fee", "Currency", "Tax", "Currency", "Net revenue (Original currency)", "Currency", "Net revenue", "Currency"),
            csv(null, "UNKNOWN", time(activity, adTime), adTime, "DE", "Ad unit", 1.25, "EUR", 0.0, "", 0.0, "", 1.25, "EUR", 1.25, "EUR"),
            csv("GPA.1111", "CHARGED", time(activity, playTime), playTime, "FR", "Coins", 10.0 + -1.5 + 2.0 + -1.5, "USD",
                -1.5, "USD", 2.0, "USD", 10.0 + -1.5, "USD", 9.0 + -1.35, "EUR"))
        assertEquals(expected.joinToString("\r\n", postfix = "\r\n"), file.readText())

        val rows = runBlocking(Dispatchers.IO) {
            MetricType.ADMOB.fetchRows() + MetricKind.GOOGLE_PLAY.fetchRows()
        }
        val uri = runBlocking { RawDataLoadJob(fragment, rows, null).invoke(this) }
        assertEquals(Uri.parse("content://" + activity.getString(2131951796) + "/export/data.csv"), uri)
        assertEquals(file.readText(), activity.contentResolver.openInputStream(uri)!!.bufferedReader().readText())
    }

    @Test
    fun anEmptyRangeExportsNothing() {
        insertRows(now - 40 * 86_400_000L, now - 40 * 86_400_000L)
        val (activity, fragment) = openReport(TimeRange.TODAY)
        assertEquals(null, fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter)
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.filter_data))
        settle()
        assertFalse(File(activity.cacheDir, "export/data.csv").exists())
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun app.reports.revenue.Metric2.fetchRows(): List<billing.Earnings> =
        fetch(TimeRange.LAST_30_DAYS, null, null) as List<billing.Earnings>
}
