/*
 * Parses a two-row Play Console earnings CSV into an in-memory Room database twice, then checks
 * that the second import stored nothing new. setUp builds the database and registers it and its
 * DAOs with ServiceLocator. Registration must come after ServiceLocator.init, and all of it before
 * the parser runs. The assertions read the tables back through raw SQL in count and in a summing
 * query.
 */
package app.report

import android.app.Application
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.settings2.AppConstants
import app.util.ServiceLocator
import dao.AppInfoSource
import dao.ProductDao
import dao.RecordDao
import dao.ReportFileDao
import net.garvotec.android.apps.myandroidearnings.data.db.AppDatabase
import net.garvotec.android.apps.myandroidearnings.data.parsers.RawDataStorageDbImpl
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** The Play Console earnings report, parsed into the database as the file processing worker does. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReportRowParserTest {
    /**
     * A fresh in-memory database for each test, so no rows carry over between runs.
     */
    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        // allowMainThreadQueries lets the parser and the count queries run on the test thread;
        // Room rejects main-thread queries without it.
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        ServiceLocator.init(context)
        ServiceLocator.register(AppDatabase::class.java) { db }
        ServiceLocator.register(RecordDao::class.java) { db.recordDao }
        ServiceLocator.register(ProductDao::class.java) { db.productDao }
        ServiceLocator.register(AppInfoSource::class.java) { db.applicationDao }
        ServiceLocator.register(ReportFileDao::class.java) { db.reportFileDao }
        AppConstants.init(context, mapOf(2131952052 to 0L, 2131952053 to "EUR"))
    }

    /**
     * Reads the first column of the first row, so the SQL must return at least one row, as every
     * COUNT(*) does.
     */
    private fun count(sql: String): Int = db.query(sql, null).use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun earningsRowsAreStoredOnceEvenWhenTheFileIsImportedAgain() {
        // createTempFile adds random characters between prefix and suffix, so the name still
        // begins with PlayApps_202301.
        val csv = File.createTempFile("PlayApps_202301", ".csv")
        csv.writeText(
            "Description,Transaction Date,Transaction Time,Tax Type,Transaction Type,Refund Type,Product Title,Product id,Product Type,Sku Id,Hardware,Buyer Country,Buyer State,Buyer Postal Code,Buyer Currency,Amount (Buyer Currency),Currency Conversion Rate,Merchant Currency,Amount (Merchant Currency)\n" +
                "GPA.1111,\"Jan 5, 2023\",1:02:03 PM PST,,Charge,,\"Pro (My App)\",com.example.app,1,pro,phone,DE,,,EUR,2.99,1.0,EUR,2.99\n" +
                "GPA.1111,\"Jan 5, 2023\",1:02:03 PM PST,,Google fee,,\"Pro (My App)\",com.example.app,1,pro,phone,DE,,,EUR,-0.45,1.0,EUR,-0.45\n"
        )
        val storage = RawDataStorageDbImpl()
        // Both imports return 2 while the Record table still holds 2 afterwards, so the return
        // value counts rows parsed, not rows newly stored.
        assertEquals(2, ReportRowParser(0).parse(csv.path, "earnings_202301.zip", "link", storage, "EUR"))
        assertEquals(2, ReportRowParser(0).parse(csv.path, "earnings_202301.zip", "link", storage, "EUR"))

        // The charge and the Google fee rows of order GPA.1111, each stored once despite the
        // second import.
        assertEquals(2, count("SELECT COUNT(*) FROM Record"))
        // The CSV title "Pro (My App)" is stored as product title "Pro", once, and the app name
        // "My App" is checked on the next line.
        assertEquals(1, count("SELECT COUNT(*) FROM Product WHERE packageId = 'com.example.app' AND productTitle = 'Pro'"))
        assertEquals("My App", db.applicationDao.findByPackageId("com.example.app")!!.appName)
        db.query("SELECT SUM(sellerValue) FROM Record", null).use {
            it.moveToFirst()
            // Seller values 2.99 + (-0.45) = 2.54; the 1e-9 tolerance absorbs floating-point error
            // in the sum.
            assertEquals(2.54, it.getDouble(0), 1e-9)
        }
    }
}
