/*
 * Plans a full data sync as one sequential WorkManager chain. Two settings flags decide whether
 * AdMob batches and cloud storage files are included, and their requests are interleaved and
 * numbered for progress display. The chain runs an exchange rate request first, then each data
 * request in order, and finally a widget refresh. Any failure while planning cancels the sync
 * notification and is reported through the worker.
 */
package app.admob

import androidx.core.app.NotificationManagerCompat
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.Collections
import net.garvotec.android.apps.myandroidearnings.data.sync.AdMobTimeRangeWorker
import net.garvotec.android.apps.myandroidearnings.data.sync.DataSyncWorker
import net.garvotec.android.apps.myandroidearnings.data.sync.ExchangeRatesWorker
import net.garvotec.android.apps.myandroidearnings.data.sync.FileProcessingWorker
import net.garvotec.android.apps.myandroidearnings.data.sync.WidgetRefreshWorker
import app.settings2.AppConstants as AppSettings
import setup.isAppConfigured
import app.util.Logger

class DataSyncWorkerRunner(val worker: DataSyncWorker) {
    suspend operator fun invoke(): ListenableWorker.Result {

        // Returning success instead of failure stops WorkManager from treating an unconfigured app
        // as an error to retry.
        if (!isAppConfigured()) {
            Logger.info("App is not configured yet.")
            return ListenableWorker.Result.success()
        }

        return try {
            Logger.info("StorageSyncWorker started...")

            // Step 1 - check shared preferences to get publisherIds and generate list of requests
            val admobWorkerRequests: List<AdMobWorkerParams>
            if (AppSettings.getBoolean(2131952046)) {
                Logger.info("Scheduling download from AdMob")
                admobWorkerRequests = worker.getAdMobRequests()
            } else {
                Logger.info("Download from AdSense skipped")
                admobWorkerRequests = listOf()
            }

            val cloudStorageRequests: List<ProcessingSchedule>
            if (AppSettings.getBoolean(2131952048)) {
                Logger.info("Scheduling cloud storage loading")
                cloudStorageRequests = worker.getCloudStorageRequests()
            } else {
                Logger.info("Cloud storage loading skipped.")
                cloudStorageRequests = listOf()
            }

            // Step 2 - prepare requests
            val workRequests = mutableListOf<OneTimeWorkRequest>()
            // Numbering starts at 1 and is shared by both request kinds, so each request gets a
            // distinct position within totalRequests.
            var order = 1
            val iterateAdmob = admobWorkerRequests.iterator()
            val iterateCloudStorage = cloudStorageRequests.iterator()
            // The total is both list sizes plus one, for example 2 AdMob and 3 cloud requests give
            // 6.
            val totalRequests = cloudStorageRequests.size + admobWorkerRequests.size + 1
            // The body runs once even when both lists are empty and then adds nothing. With 2
            // AdMob and 3 cloud requests the order is A1=1, C1=2, A2=3, C2=4, C3=5.
            do {
                if (iterateAdmob.hasNext()) {
                    val (key, dateFrom, dateTo) = iterateAdmob.next()
                    workRequests.add(AdMobTimeRangeWorkerCompanion.buildAdMobTimeRangeRequest(
                            key,
                            dateFrom,
                            dateTo,
                            order++,
                            totalRequests))
                }
                if (iterateCloudStorage.hasNext()) {
                    workRequests.add(FileProcessingWorkerCompanion.buildFileProcessingRequest(
                            iterateCloudStorage.next(),
                            order++,
                            totalRequests))
                }
            } while (iterateAdmob.hasNext() || iterateCloudStorage.hasNext())

            // Exchange rates run first, then the data requests, the widget refresh last
            workRequests.add(OneTimeWorkRequest.Builder(WidgetRefreshWorker::class.java).build())
            Logger.info("Enqueuing " + workRequests.size + " requests...")
            // Each then() adds a single-request step, so every request waits for the previous one.
            // Under WorkManager rules a failed step also fails every step after it.
            var workChain = WorkManager.getInstance(worker.applicationContext).beginWith(Collections.singletonList(ExchangeRatesWorkerCompanion.buildExchangeRatesRequest(totalRequests)))
            for (workRequest in workRequests) {
                workChain = workChain.then(Collections.singletonList(workRequest))
            }
            workChain.enqueue()

            Logger.info("Data Sync worker finished")
            ListenableWorker.Result.success()
        } catch (throwable: Throwable) { // Cancel the sync notification and report the error
            NotificationManagerCompat.from(worker.applicationContext).cancel(2131296405)
            // Returning failure here means this planning run is not retried by WorkManager.
            worker.reportException(throwable, ExceptionDetails(0, throwable))
            ListenableWorker.Result.failure()
        }
    }
}
