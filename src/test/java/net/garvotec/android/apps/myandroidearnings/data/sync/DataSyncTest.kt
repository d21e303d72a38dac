package net.garvotec.android.apps.myandroidearnings.data.sync

import android.accounts.Account
import android.accounts.AccountManager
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
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The sync job, from "sync now" through the worker chain, against the stand-in Google services. */
@RunWith(RobolectricTestRunner::class)
class DataSyncTest {
    private lateinit var server: GoogleApisStubServer
    private lateinit var app: MyAndroidEarningsApplication

    @Before
    fun setUp() {
        val data = Files.createTempDirectory("google-apis").toFile()
        File(data, "storage/pubsite_prod_1/earnings").mkdirs()
        ZipOutputStream(File(data, "storage/pubsite_prod_1/earnings/earnings_202601_1.zip").outputStream()).use {
            it.putNextEntry(ZipEntry("PlayApps_202601.csv"))
            it.write(("Description,Transaction Date,Transaction Time,Tax Type,Transaction Type,Refund Type,Product Title,Product id,Product Type,Sku Id,Hardware,Buyer Country,Buyer State,Buyer Postal Code,Buyer Currency,Amount (Buyer Currency),Currency Conversion Rate,Merchant Currency,Amount (Merchant Currency)\n" +
                "GPA.1,\"Jan 5, 2026\",1:02:03 PM PST,,Charge,,\"Pro (My App)\",com.example.app,1,pro,phone,DE,,,EUR,2.99,1.0,EUR,2.99\n").toByteArray())
        }
        File(data, "admob/pub-1").mkdirs()
        File(data, "admob/accounts.json").writeText("""{"account":[{"name":"accounts/pub-1","publisherId":"pub-1","reportingTimeZone":"UTC","currencyCode":"EUR"}]}""")
        File(data, "admob/pub-1/apps.json").writeText("""{"apps":[{"name":"accounts/pub-1/apps/1","appId":"ca-app-pub-1~1","platform":"ANDROID","manualAppInfo":{"displayName":"My App"},"linkedAppInfo":{"appStoreId":"com.example.app","displayName":"My App"}}]}""")
        File(data, "admob/pub-1/earnings.csv").writeText("20260104,ca-app-pub-1~1,DE,1500000\n20260105,ca-app-pub-1~1,FR,500000\n")
        File(data, "fx").mkdirs()
        File(data, "fx/EUR.json").writeText("""[{"source":"EUR","target":"USD","value":1.25}]""")
        server = GoogleApisStubServer(data)
        server.useForApp()

        app = RuntimeEnvironment.getApplication() as MyAndroidEarningsApplication
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        val account = Account("user@example.com", "com.google")
        val accounts = shadowOf(AccountManager.get(app))
        accounts.addAccount(account)
        for (scope in listOf("admob.readonly", "admob.report", "devstorage.read_only")) {
            AccountManager.get(app).setAuthToken(account, "oauth2:https://www.googleapis.com/auth/$scope", "token-$scope")
        }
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
        server.close()
    }

    private fun count(sql: String): Int =
        ServiceLocator.get(AppDatabase::class.java).query(sql, null).use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun syncNowFetchesRatesAdMobEarningsAndPlayReports() {
        DataSyncWorker.enqueueDataSync(app)
        val workManager = WorkManager.getInstance(app)
        val driver = WorkManagerTestInitHelper.getTestDriver(app)!!
        val deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(120)
        var infos: List<WorkInfo>
        do {
            infos = workManager.getWorkInfosByTag(DataSyncWorker::class.java.name).get() +
                workManager.getWorkInfosByTag(FileProcessingWorker.TAG_FILE_PROCESSING_WORKER).get()
            infos.filter { it.state == WorkInfo.State.ENQUEUED }.forEach { driver.setAllConstraintsMet(it.id) }
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        } while (infos.any { !it.state.isFinished } && System.currentTimeMillis() < deadline)

        assertEquals(listOf<WorkInfo.State>(), infos.map { it.state }.filter { it != WorkInfo.State.SUCCEEDED })
        assertEquals(1, count("SELECT COUNT(*) FROM ExchangeRate WHERE fromCurrencyId = 'USD' AND toCurrencyId = 'EUR'"))
        assertEquals(2, count("SELECT COUNT(*) FROM AdSenseEarning"))
        assertEquals(1, count("SELECT COUNT(*) FROM Record"))
        assertEquals(1, count("SELECT COUNT(*) FROM EarningsFile WHERE fileName = 'earnings/earnings_202601_1.zip' AND status = 'PROCESSED'"))
    }
}
