/*
 * Runs an AdMob sync for one time range as a background worker, handing the work itself to
 * AdMobTimeRangeSync, which receives this worker and so can reach its two helpers. downloadData
 * fetches network report rows for a publisher, a pair of date strings, a currency and a token.
 * updateDatabase writes such rows, the currency, the date range and the apps list into revenue
 * storage and returns a Long. Both helpers and the work itself run on the IO dispatcher.
 */
package net.garvotec.android.apps.myandroidearnings.data.sync

import android.content.Context
import androidx.annotation.Keep
import androidx.work.WorkerParameters
import app.admob.AdMobReportFetcher
import app.admob.AdMobTimeRangeSync
import app.admob.RevenueDatabaseUpdater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.garvotec.android.apps.myandroidearnings.data.rest.model.admob.AppsListResponse
import net.garvotec.android.apps.myandroidearnings.data.rest.model.admob.NetworkReportRow
import java.util.Date

@Keep
class AdMobTimeRangeWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : ExceptionsCatchingCoroutineWorker(appContext, workerParams) {

    companion object {
        private const val PARAM_PUBLISHER_ID = "PARAM_PUBLISHER_ID"
        private const val PARAM_DATE_FROM = "PARAM_DATE_FROM"
        private const val PARAM_DATE_TO = "PARAM_DATE_TO"
        private const val PARAM_ORDER = "PARAM_ORDER"
        private const val PARAM_TOTAL = "PARAM_TOTAL"
        private const val PARAM_CURRENCY = "PARAM_CURRENCY"
    }

    suspend fun downloadData(
        publisherName: String,
        dateFrom: String,
        dateTo: String,
        currency: String,
        token: String
    ): List<NetworkReportRow> = withContext(Dispatchers.IO) {
        // The fetcher is built and invoked at once, and its result is cast to the row list without
        // a check on the element type.
        AdMobReportFetcher(
            dateFrom,
            dateTo,
            currency,
            publisherName,
            token
        )() as List<NetworkReportRow>
    }

    suspend fun updateDatabase(
        revenueInfo: List<NetworkReportRow>,
        currency: String,
        dateFrom: Date,
        dateTo: Date,
        apps: AppsListResponse
    ): Long = withContext(Dispatchers.IO) {
        // Casting to Long throws ClassCastException if the updater returns any other type.
        RevenueDatabaseUpdater(
            revenueInfo,
            currency,
            dateFrom,
            dateTo,
            apps
        )() as Long
    }

    override suspend fun doWorkThatCanThrowException() =
        withContext(Dispatchers.IO) { AdMobTimeRangeSync(this@AdMobTimeRangeWorker)() }
}
