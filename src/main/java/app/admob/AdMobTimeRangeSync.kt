package app.admob

import androidx.core.app.NotificationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.ListenableWorker
import auth.withAuthorization
import com.google.common.base.Stopwatch
import dates.parseDate
import java.util.concurrent.TimeUnit
import model.FileStatus
import net.garvotec.android.apps.myandroidearnings.data.rest.model.admob.AppsListResponse
import net.garvotec.android.apps.myandroidearnings.data.sync.AdMobTimeRangeWorker
import notifications.SyncNotifications
import oauth.OAuthScopes
import settings.AppSettings
import dao.CloudConfig
import app.util.Logger
import app.util.ServiceLocator

/**
 * Runs one batch of the AdMob sync for a single publisher and date range, using the parameters of
 * the given worker.
 */
class AdMobTimeRangeSync(val worker: AdMobTimeRangeWorker)  {

    suspend operator fun invoke(): ListenableWorker.Result {

        val context = worker.applicationContext

        val inspector = ServiceLocator.get(CloudConfig::class.java) as CloudConfig
        try {
            // The four string parameters must be present; a missing one throws here, before any
            // status is set, and the finally block still cancels the notification.
            val publisherId = worker.inputData.getString("PARAM_PUBLISHER_ID")!!
            val dateFrom = worker.inputData.getString("PARAM_DATE_FROM")!!
            val dateTo = worker.inputData.getString("PARAM_DATE_TO")!!
            val currency = worker.inputData.getString("PARAM_CURRENCY")!!
            // Order defaults to 0 and total to 1, so a lone request with no batch parameters still
            // shows a sensible progress value.
            val batchNumber = worker.inputData.getInt("PARAM_ORDER", 0)
            val batchesTotal = worker.inputData.getInt("PARAM_TOTAL", 1)

            // The last argument is a year-month label built from dateFrom, which assumes a
            // "yyyy-MM-dd" shape; for "2023-04-15" it gives "202304".
            SyncNotifications.showProgress(
                    worker.applicationContext,
                    batchNumber,
                    batchesTotal,
                    2131952007,
                    dateFrom.substring(0, 4) + dateFrom.substring(5, 7))

            // Key for the processing status, e.g. "adsense_pub1_2023-04-01_2023-04-30.xml" for
            // publisher pub1 and April; PROCESSING and PROCESSED use the same key.
            val inspectorPrefix = "adsense_${publisherId}_$dateFrom" + "_" + "$dateTo.xml"
            inspector.updateFileStatus(inspectorPrefix, FileStatus.PROCESSING)

            val totalDurationStopWatch = Stopwatch.createStarted()
            Logger.debug("Starting downloading AdMob revenue from %s to %s, for publisher %s", dateFrom, dateTo, Logger.mask(publisherId))

            val apiDurationStopWatch = Stopwatch.createStarted()

            // Step 1 - fetch the list of apps of the publisher
            val adfRestResponse = context.withAuthorization(
                    AppSettings.getString(2131952037),
                    OAuthScopes.APPS_SCOPE,
                    AppsListFetcher(publisherId)
            ) as AppsListResponse

            // Step 2 - download the report rows for dateFrom / dateTo
            val records = context.withAuthorization(
                    AppSettings.getString(2131952037),
                    OAuthScopes.REPORT_SCOPE,
                    AdMobReportParser(
                            worker,
                            publisherId,
                            dateFrom,
                            dateTo,
                            currency
                    )
            ) as List<*>
            // Stopped after both API calls, so the download time covers the apps list and the
            // report together.
            apiDurationStopWatch.stop()

            Logger.debug("Downloaded AdSense revenue from %s to %s. Got %d rows", dateFrom, dateTo, records.size,
                    apiDurationStopWatch.elapsed(TimeUnit.SECONDS))

            val dbDurationStopWatch = Stopwatch.createStarted()

            // Step 3 - update database with processed data
            val updateCount = (worker.updateDatabase(
                    records,
                    currency,
                    parseDate(dateFrom),
                    parseDate(dateTo),
                    adfRestResponse
            ) as Number).toLong()

            // Marked PROCESSED only when the database update returns; an exception leaves the
            // status at PROCESSING.
            inspector.updateFileStatus(inspectorPrefix, FileStatus.PROCESSED)
            dbDurationStopWatch.stop()

            Logger.debug("Processing of AdSense data from %s to %s took %d seconds, download took %d seconds, %d rows inserted into DB (took %s seconds).",
                    dateFrom, dateTo, totalDurationStopWatch.elapsed(TimeUnit.SECONDS),
                    apiDurationStopWatch.elapsed(TimeUnit.SECONDS), updateCount,
                    dbDurationStopWatch.elapsed(TimeUnit.SECONDS))

            // Listeners are told only after the data is in the database.
            LocalBroadcastManager.getInstance(worker.applicationContext).sendBroadcast(DataSyncedIntent())

            return ListenableWorker.Result.success()
        } finally {
            // Runs on success and on failure, so the progress notification never outlives this
            // batch.
            NotificationManagerCompat.from(worker.applicationContext).cancel(2131296405)
        }
    }
}
