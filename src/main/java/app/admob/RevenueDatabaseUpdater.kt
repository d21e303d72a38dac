package app.admob

import androidx.room.withTransaction
import java.util.Date
import net.garvotec.android.apps.myandroidearnings.data.db.AppDatabase
import net.garvotec.android.apps.myandroidearnings.data.rest.model.admob.AppsListResponse
import app.util.ServiceLocator

/**
 * Writes parsed report rows for one date range into the database.
 */
class RevenueDatabaseUpdater(val rows: List<*>, val currency: String, val startDate: Date, val endDate: Date, val appsResponse: AppsListResponse) {

    suspend operator fun invoke(): Any? {
        val holder = m4.v_2()
        val owners = S1.p_2(1)
        val dates = CollectingCallback(owners)
        // Rows are processed before the transaction opens, so the transaction only receives the
        // collected owners.
        processReportRows(rows,
                appsResponse,
                dates)

        val database = ServiceLocator.get(AppDatabase::class.java) as AppDatabase
        // The whole update is one Room transaction, so a failure leaves no partial rows for the
        // range.
        val updateCount = database.withTransaction(
                RevenueTransaction(
                        owners,
                        startDate,
                        endDate,
                        rows,
                        appsResponse,
                        holder,
                        currency))

        return updateCount
    }
}
