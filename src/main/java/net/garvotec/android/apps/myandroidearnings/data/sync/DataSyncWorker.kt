/*
 * Drives the main background data sync as a WorkManager worker. enqueueDataSync schedules a
 * one-time run that waits for a network connection. When the run starts, the work goes to
 * DataSyncWorkerRunner, which receives the worker itself. The helper methods wrap AdMob request
 * collection, cloud storage downloads, an AdSense schedule built from a creation time and
 * publisher id, and the loading of earnings and estimated-sales report file lists, and each moves
 * its call onto the IO dispatcher.
 */
package net.garvotec.android.apps.myandroidearnings.data.sync

import android.content.Context
import androidx.annotation.Keep
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.admob.AdMobRequestsCollector
import app.admob.AdSenseScheduleBuilder
import app.admob.CloudStorageFilesDownloader
import app.admob.DataSyncWorkerRunner
import app.admob.EarningReportFilesLoader
import app.admob.EstimatedSalesReportFilesLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.garvotec.android.apps.myandroidearnings.data.rest.model.gplay.ReportFile

@Keep
class DataSyncWorker(appContext: Context, workerParams: WorkerParameters) :
    ExceptionsCatchingCoroutineWorker(appContext, workerParams) {

    companion object {
        const val UNIQUE_WORK_NAME = "StorageSyncWorker"

        /** Starts a sync now, once a network connection is available. */
        @JvmStatic
        fun enqueueDataSync(context: Context) {
            // Each call enqueues a new, independent request, and nothing here checks it against
            // work that is already queued.
            val request = OneTimeWorkRequest.Builder(DataSyncWorker::class.java)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            WorkManager.getInstance(context).enqueue(request)
        }
    }

    suspend fun getAdMobRequests() = withContext(Dispatchers.IO) { AdMobRequestsCollector(this@DataSyncWorker).collect() }

    suspend fun getCloudStorageRequests() =
        withContext(Dispatchers.IO) { CloudStorageFilesDownloader(this@DataSyncWorker).download() }

    /**
     * Returns the constructed builder object itself, which is not invoked here.
     */
    suspend fun getSchedulePlan(creationTime: Long, publisherId: String) =
        withContext(Dispatchers.IO) { AdSenseScheduleBuilder(creationTime, publisherId) }

    suspend fun loadEarningsFilesList(): List<ReportFile> =
        withContext(Dispatchers.IO) { EarningReportFilesLoader(this@DataSyncWorker).load() }

    suspend fun loadEstimatedEarningsFilesList(): List<ReportFile> =
        withContext(Dispatchers.IO) { EstimatedSalesReportFilesLoader(this@DataSyncWorker).load() }

    override suspend fun doWorkThatCanThrowException() =
        withContext(Dispatchers.IO) { DataSyncWorkerRunner(this@DataSyncWorker)() }
}
