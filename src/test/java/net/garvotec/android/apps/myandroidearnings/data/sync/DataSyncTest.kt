/*
 * Builds a temporary directory of zipped Play reports, AdMob JSON and CSV, and an exchange rate,
 * then hands it to GoogleApisStubServer. setUp also gives the account an auth token per scope and
 * writes the preferences the sync reads. Each test runs "sync now" through syncToTheEnd on a
 * WorkManager with a synchronous executor. The tests check database row counts after one and two
 * syncs, the refetch of this month and the month before, a sync that stores nothing when a
 * preference is 0, and a refused token. The server, WorkManager, account and preferences must all
 * be ready before any sync is enqueued.
 */
package net.garvotec.android.apps.myandroidearnings.data.sync

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import androidx.preference.PreferenceManager
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.util.ServiceLocator
import net.garvotec.android.apps.myandroidearnings.MyAndroidEarningsApplication
import net.garvotec.android.apps.myandroidearnings.data.db.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubserver.GoogleApisStubServer
import java.io.File
import java.nio.file.Files
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The sync job, from "sync now" through the worker chain, against the stand-in Google services. */
@RunWith(RobolectricTestRunner::class)
class DataSyncTest {
    /**
     * Root directory handed to GoogleApisStubServer; setUp fills it and tests rewrite single files
     * in it.
     */
    private lateinit var data: File
    private lateinit var server: GoogleApisStubServer
    private lateinit var app: MyAndroidEarningsApplication
    private val account = Account("user@example.com", "com.google")
    private val readScope = "oauth2:https://www.googleapis.com/auth/admob.readonly"

    /**
     * Writes a one-entry zip at path under data, creating parent directories first; closing the
     * stream in use finishes the archive.
     */
    private fun zip(path: String, entry: String, text: String) {
        File(data, path).parentFile!!.mkdirs()
        ZipOutputStream(File(data, path).outputStream()).use {
            it.putNextEntry(ZipEntry(entry))
            it.write(text.toByteArray())
        }
    }

    @Before
    fun setUp() {
        data = Files.createTempDirectory("google-apis").toFile()
        // One Charge row of 2.99 EUR, which becomes one Record.
        zip("storage/pubsite_prod_1/earnings/earnings_202601_1.zip", "PlayApps_202601.csv",
            "Description,Transaction Date,Transaction Time,Tax Type,Transaction Type,Refund Type,Product Title,Product id,Product Type,Sku Id,Hardware,Buyer Country,Buyer State,Buyer Postal Code,Buyer Currency,Amount (Buyer Currency),Currency Conversion Rate,Merchant Currency,Amount (Merchant Currency)\n" +
                "GPA.1,\"Jan 5, 2026\",1:02:03 PM PST,,Charge,,\"Pro (My App)\",com.example.app,1,pro,phone,DE,,,EUR,2.99,1.0,EUR,2.99\n")
        // One charged sale: price 2.00 and tax 0.38, totalling 2.38.
        zip("storage/pubsite_prod_1/sales/salesreport_202601.zip", "salesreport_202601.csv",
            "Order Number,Order Charged Date,Order Charged Timestamp,Financial Status,Device Model,Product Title,Product ID,Product Type,SKU ID,Currency of Sale,Item Price,Taxes Collected,Charged Amount,City of Buyer,State of Buyer,Postal Code of Buyer,Country of Buyer\n" +
                "GPA.2,2026-01-06,1767700000,Charged,phone,\"Pro (My App)\",com.example.app,inapp,pro,EUR,2.00,0.38,2.38,,,,FR\n")
        File(data, "admob/pub-1").mkdirs()
        File(data, "admob/accounts.json").writeText("""{"account":[{"name":"accounts/pub-1","publisherId":"pub-1","reportingTimeZone":"UTC","currencyCode":"EUR"}]}""")
        File(data, "admob/pub-1/apps.json").writeText("""{"apps":[{"name":"accounts/pub-1/apps/1","appId":"ca-app-pub-1~1","platform":"ANDROID","manualAppInfo":{"displayName":"My App"},"linkedAppInfo":{"appStoreId":"com.example.app","displayName":"My App"}}]}""")
        // Two AdMob lines, one per day, which become the two AdSenseEarning rows; the last column
        // is scaled as the other test shows, 300000 becoming 0.3.
        File(data, "admob/pub-1/earnings.csv").writeText("20260104,ca-app-pub-1~1,DE,1500000\n20260105,ca-app-pub-1~1,FR,500000\n")
        File(data, "fx").mkdirs()
        // A single EUR-to-USD rate, so ExchangeRate ends with one row.
        File(data, "fx/EUR.json").writeText("""[{"source":"EUR","target":"USD","value":1.25}]""")
        server = GoogleApisStubServer(data)
        server.useForApp()

        app = RuntimeEnvironment.getApplication() as MyAndroidEarningsApplication
        // SynchronousExecutor runs each worker's work at once instead of on a pool.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        shadowOf(AccountManager.get(app)).addAccount(account)
        // Each scope gets the token "token-" plus the scope name, the names tokens.txt refers to
        // in refusedTokenFailsTheSyncAndIsInvalidated.
        for (scope in listOf("admob.readonly", "admob.report", "devstorage.read_only")) {
            AccountManager.get(app).setAuthToken(account, "oauth2:https://www.googleapis.com/auth/$scope", "token-$scope")
        }
        // Keys are looked up by resource ID through getString, so they match the key strings the
        // app reads; appNotSetUpSyncsNothing overwrites the first one with 0.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putInt(app.getString(2131952045), 2)
            .putBoolean(app.getString(2131952046), true)
            .putBoolean(app.getString(2131952048), true)
            .putString(app.getString(2131952037), account.name)
            .putString(app.getString(2131952054), account.name)
            .putString(app.getString(2131952044), "pubsite_prod_1")
            .commit()
    }

    @After
    fun tearDown() {
        // Each test starts its own server in setUp, so each one is closed here.
        server.close()
    }

    /**
     * The table text is pasted into the SQL, so callers can append a WHERE clause, as the
     * EarningsFile count does.
     */
    private fun count(table: String): Int =
        ServiceLocator.get(AppDatabase::class.java).query("SELECT COUNT(*) FROM $table", null).use { it.moveToFirst(); it.getInt(0) }

    /** A sync to the end, its finished work pruned so that the next sync's states stand alone. */
    private fun sync(): List<WorkInfo.State> =
        syncToTheEnd(app, TimeUnit.SECONDS.toMillis(120)).also { WorkManager.getInstance(app).pruneWork() }

    @Test
    fun syncFillsTheDatabaseAndASecondRunAddsNoDuplicates() {
        // Only the states that did not succeed are kept, so an empty list means every worker
        // succeeded, and a failure shows which states were left.
        assertEquals(listOf<WorkInfo.State>(), sync().filter { it != WorkInfo.State.SUCCEEDED })
        assertEquals(1, count("ExchangeRate"))
        // One row per line of earnings.csv.
        assertEquals(2, count("AdSenseEarning"))
        // One charge from the earnings report; price and Google's fee, and the tax, of the sale.
        assertEquals(4, count("Record"))
        // Both zips, the earnings one and the sales one, end in status PROCESSED.
        assertEquals(2, count("EarningsFile WHERE fileName LIKE '%.zip' AND status = 'PROCESSED'"))

        assertEquals(listOf<WorkInfo.State>(), sync().filter { it != WorkInfo.State.SUCCEEDED })
        // The second sync leaves all three counts unchanged.
        assertEquals(listOf(1, 2, 4), listOf(count("ExchangeRate"), count("AdSenseEarning"), count("Record")))
    }

    @Test
    fun aSecondSyncFetchesThisMonthAndTheMonthBeforeAgain() {
        val format = SimpleDateFormat("yyyyMMdd", Locale.US)
        // First day of the current month as yyyyMMdd; monthBefore then steps from that day back
        // one month.
        val thisMonth = format.format(Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }.time)
        val monthBefore = format.format(Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, -1) }.time)
        val earnings = File(data, "admob/pub-1/earnings.csv")
        // Both months start with small values that the second sync's file replaces.
        earnings.writeText("$monthBefore,ca-app-pub-1~1,DE,100000\n$thisMonth,ca-app-pub-1~1,DE,200000\n")
        sync()
        earnings.writeText("$monthBefore,ca-app-pub-1~1,DE,300000\n$thisMonth,ca-app-pub-1~1,DE,400000\n")
        sync()
        val values = ServiceLocator.get(AppDatabase::class.java).query("SELECT value FROM AdSenseEarning ORDER BY timeStamp", null)
            .use { generateSequence { if (it.moveToNext()) it.getDouble(0) else null }.toList() }
        // Two rows ordered by time, holding the second run's values (300000 as 0.3, 400000 as
        // 0.4), so both months were fetched again and their old rows replaced rather than kept
        // beside the new ones.
        assertEquals(listOf(0.3, 0.4), values)
    }

    @Test
    fun appNotSetUpSyncsNothing() {
        // With this preference at 0, the chain ends without storing anything.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt(app.getString(2131952045), 0).commit()
        // A single SUCCEEDED state: only the sync worker's own work ran, and no file processing
        // work was enqueued.
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), sync())
        assertEquals(listOf(0, 0, 0), listOf(count("ExchangeRate"), count("AdSenseEarning"), count("Record")))
    }

    @Test
    fun refusedTokenFailsTheSyncAndIsInvalidated() {
        // tokens.txt names two of the three tokens and leaves out token-admob.readonly; with it
        // the sync fails and that token is gone afterwards.
        File(data, "tokens.txt").writeText("token-admob.report\ntoken-devstorage.read_only\n")
        assertEquals(listOf(WorkInfo.State.FAILED), sync())
        // The read-only scope's token is no longer cached by AccountManager.
        assertNull(AccountManager.get(app).peekAuthToken(account, readScope))
        assertEquals(0, count("AdSenseEarning"))
    }
}

/** "Sync now", then every worker of the chain it enqueues, to the end or the deadline; their final states. */
fun syncToTheEnd(app: Context, timeoutMillis: Long): List<WorkInfo.State> {
    // The chain's first work is enqueued before polling, so the first round already sees it.
    DataSyncWorker.enqueueDataSync(app)
    val workManager = WorkManager.getInstance(app)
    // The test driver exists only after initializeTestWorkManager, and the !! fails if that was
    // not called.
    val driver = WorkManagerTestInitHelper.getTestDriver(app)!!
    val deadline = System.currentTimeMillis() + timeoutMillis
    var infos: List<WorkInfo>
    do {
        // Both tags are polled each round, because file processing work is enqueued while the
        // chain runs and is not there at the start.
        infos = workManager.getWorkInfosByTag(DataSyncWorker::class.java.name).get() +
            workManager.getWorkInfosByTag(FileProcessingWorker.TAG_FILE_PROCESSING_WORKER).get()
        // Enqueued work whose constraints are never marked as met stays ENQUEUED, so each round
        // releases whatever was newly added.
        infos.filter { it.state == WorkInfo.State.ENQUEUED }.forEach { driver.setAllConstraintsMet(it.id) }
        // Runs callbacks posted to the main thread; the sleep gives background threads time to
        // progress.
        ShadowLooper.idleMainLooper()
        Thread.sleep(50)
    } while (infos.any { !it.state.isFinished } && System.currentTimeMillis() < deadline)
    // States of the sync worker's work first, then those of the file processing work.
    return infos.map { it.state }
}
