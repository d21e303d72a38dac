/*
 * Checks what a sync shows on two screens: the download progress list and the dashboard rows.
 * setUp builds a temporary data directory with one earnings zip holding a single Play charge and
 * an FX file, and serves it through GoogleApisStubServer. It then registers a Google account with
 * a storage-scope token and commits the Play-only preferences. Each test opens MainActivity
 * through main() and finds the current destination with screen(). sync() drives the enqueued
 * worker chain synchronously, and the test then waits until the screen shows the result.
 */
package net.garvotec.android.apps.myandroidearnings.ui.dashboard

import android.accounts.Account
import android.accounts.AccountManager
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.ui.ComparisonRowView
import com.android.billingclient.api.BillingClient
import net.garvotec.android.apps.myandroidearnings.MyAndroidEarningsApplication
import net.garvotec.android.apps.myandroidearnings.R
import net.garvotec.android.apps.myandroidearnings.data.sync.syncToTheEnd
import net.garvotec.android.apps.myandroidearnings.ui.downloadprogress.DownloadProgressFragment
import net.garvotec.android.apps.myandroidearnings.ui.mainscreen.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import stubserver.GoogleApisStubServer
import java.io.File
import java.nio.file.Files
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * What a sync reports to the screens behind the licence check (MainActivity's graph, set as the
 * check's other branch sets it): the download progress screen's files, and the dashboard's rows
 * reloaded on the sync's broadcast. The sync runs against the stand-in Google services.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadProgressTest {
    /**
     * Root directory that GoogleApisStubServer serves; bucket objects sit under storage/<bucket>/.
     */
    private lateinit var data: File
    private lateinit var server: GoogleApisStubServer
    private lateinit var app: MyAndroidEarningsApplication
    /**
     * Every controller built by main(), so tearDown can destroy each activity the test opened.
     */
    private val screens = mutableListOf<ActivityController<MainActivity>>()
    /**
     * Object path inside the bucket, and also the exact text the progress row must show in text1.
     */
    private val file = "earnings/earnings_202601_1.zip"

    @Before
    fun setUp() {
        // A new temporary directory per test, so no test sees another's files.
        data = Files.createTempDirectory("google-apis").toFile()
        // One Play charge of 2.99 EUR four days ago (in the Pacific time of the report).
        val day = LocalDate.now().minusDays(4).format(DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US))
        // The earnings and sales directories are both created; sales stays empty.
        File(data, "storage/pubsite_prod_1/earnings").mkdirs()
        File(data, "storage/pubsite_prod_1/sales").mkdirs()
        ZipOutputStream(File(data, "storage/pubsite_prod_1/$file").outputStream()).use {
            it.putNextEntry(ZipEntry("PlayApps_202601.csv"))
            // A header plus one row; the date is quoted because the "MMM d, yyyy" pattern contains
            // a comma, and with a rate of 1.0 the merchant amount equals the buyer amount.
            it.write(("Description,Transaction Date,Transaction Time,Tax Type,Transaction Type,Refund Type,Product Title,Product id,Product Type,Sku Id,Hardware,Buyer Country,Buyer State,Buyer Postal Code,Buyer Currency,Amount (Buyer Currency),Currency Conversion Rate,Merchant Currency,Amount (Merchant Currency)\n" +
                "GPA.1,\"$day\",1:02:03 PM PST,,Charge,,\"Pro (My App)\",com.example.app,1,pro,phone,DE,,,EUR,2.99,1.0,EUR,2.99\n").toByteArray())
        }
        File(data, "fx").mkdirs()
        // One EUR conversion entry, EUR to USD at 1.25.
        File(data, "fx/EUR.json").writeText("""[{"source":"EUR","target":"USD","value":1.25}]""")
        server = GoogleApisStubServer(data)
        server.useForApp()

        app = RuntimeEnvironment.getApplication() as MyAndroidEarningsApplication
        // SynchronousExecutor runs each worker on the enqueuing thread, so the chain finishes
        // inside sync() without background threads.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        val account = Account("user@example.com", "com.google")
        // The account is added through the shadow AccountManager, and a token is preset for the
        // storage read scope so token requests for that scope find one.
        shadowOf(AccountManager.get(app)).addAccount(account)
        AccountManager.get(app).setAuthToken(account, "oauth2:https://www.googleapis.com/auth/devstorage.read_only", "token-storage")
        // Set up with Google Play only (no AdMob).
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putInt(app.getString(2131952045), 2)
            .putBoolean(app.getString(2131952048), true)
            .putString(app.getString(2131952054), account.name)
            .putString(app.getString(2131952044), "pubsite_prod_1")
            .commit()
    }

    @After
    fun tearDown() {
        // Destroys every activity opened by main(), including those from failed tests.
        screens.forEach { it.destroy() }
        // Clears purchases that BillingClient keeps between tests.
        BillingClient.clearPurchases()
        server.close()
    }

    /** MainActivity with the navigation graph set on it; its nav host's current screen. */
    private fun main(): MainActivity {
        // The controller is recorded before setup() runs create, start and resume.
        val main = Robolectric.buildActivity(MainActivity::class.java).also { screens.add(it) }.setup().get()
        // After setGraph, the nav host shows the graph's start destination.
        main.navController.setGraph(R.xml.nav_graph)
        // Runs the posted navigation work, so screen() finds the fragment committed.
        ShadowLooper.idleMainLooper()
        return main
    }

    /**
     * The primary navigation fragment is the current destination; !! fails the test when there is
     * none.
     */
    private fun screen(main: MainActivity) =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    /** "Sync now" and every worker of the chain it enqueues, to the end. */
    private fun sync() =
        assertEquals(listOf<WorkInfo.State>(), syncToTheEnd(app, 60_000).filter { it != WorkInfo.State.SUCCEEDED })

    @Test
    fun downloadProgressShowsTheFilesTheSyncProcessed() {
        val main = main()
        // From the dashboard to the progress screen; the idle call commits the transaction before
        // the cast.
        main.navController.navigate(R.id.action_dashboardFragment_to_downloadProgressFragment)
        ShadowLooper.idleMainLooper()
        val fragment = screen(main) as DownloadProgressFragment
        assertEquals(app.getString(R.string.fragment_download_progress_title), main.title)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.list)
        // Before any sync the list has no files.
        assertEquals(0, list.adapter!!.itemCount)

        sync()
        // Waits for one row, because the list fills after the sync's work reports back to the main
        // thread.
        waitFor("the processed file") { list.childCount == 1 }
        val row = list.getChildAt(0)
        assertEquals(file, row.findViewById<TextView>(android.R.id.text1).text.toString())
        // The second line starts with the file's status; the text after the comma is not checked.
        assertTrue(row.findViewById<TextView>(android.R.id.text2).text.startsWith("PROCESSED, "))
    }

    @Test
    fun theSyncsBroadcastReloadsTheDashboardRows() {
        val main = main()
        val fragment = screen(main) as DashboardFragment
        // The lambda looks up the tagged row on every call, so it sees the row present at that
        // moment and returns null until the rows exist.
        val row = { fragment.binding.linearLayout.findViewWithTag<ComparisonRowView>("LAST_7_DAYS_ALL") }
        // Before the sync the database is empty, so the last-7-days total reads 0.00 EUR.
        waitFor("the rows") { row()?.value == "0.00 EUR" }

        sync()
        // The one 2.99 EUR charge, four days old, falls inside the last seven days.
        waitFor("the reloaded row") { row().value == "2.99 EUR" }
    }
}
