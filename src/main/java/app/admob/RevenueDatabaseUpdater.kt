/*
 * Writes one batch of AdMob report rows to the database. First it groups the rows, together with
 * the app list, into an earnings store outside any transaction. Then it runs the sync task inside
 * a single Room transaction, so a failed write rolls back the whole batch.
 */
package app.admob

import androidx.room.withTransaction
import java.util.Date
import net.garvotec.android.apps.myandroidearnings.data.db.AppDatabase
import net.garvotec.android.apps.myandroidearnings.data.rest.model.admob.AppsListResponse
import app.util.ServiceLocator
import kotlin.jvm.internal.Ref
import store.EarningsStore

class RevenueDatabaseUpdater(val rows: List<*>, val currency: String, val startDate: Date, val endDate: Date, val appsResponse: AppsListResponse) {

    suspend operator fun invoke(): Any? {
        // The counter is shared with the transaction task, which fills it during the write.
        val holder = Ref.LongRef()
        val owners = EarningsStore()
        val dates = AdSenseRecordHandler(owners)
        AdSenseReports.forEachRecord(rows,
                appsResponse,
                dates)

        val database = ServiceLocator.get(AppDatabase::class.java) as AppDatabase
        val updateCount = database.withTransaction(
                AppsListSyncTask(
                        owners,
                        startDate,
                        endDate,
                        rows,
                        appsResponse,
                        holder,
                        currency,
                        null) as suspend () -> Any?)

        // The transaction's result is passed back unchanged, and the caller reads it as a number.
        return updateCount
    }
}
