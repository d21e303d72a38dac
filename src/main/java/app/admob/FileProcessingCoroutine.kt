package app.admob

import androidx.core.app.NotificationManagerCompat
import androidx.work.ListenableWorker.Result
import app.settings2.AppConstants
import dao.CloudConfig
import app.dispatch.DispatchingLambda
import model.AdNetwork
import model.FileStatus
import app.report.ReportRowParser
import app.serial.FileListMerger
import app.source.WorkerReportSource
import app.util.Logger
import app.util.ServiceLocator
import auth.bearer.AuthScopes
import com.google.common.base.Stopwatch
import n0.b_2
import net.garvotec.android.apps.myandroidearnings.data.parsers.RawDataStorage
import net.garvotec.android.apps.myandroidearnings.data.sync.FileProcessingWorker
import java.io.File
import java.util.concurrent.TimeUnit

suspend fun FileProcessingWorker.fileProcessingCoroutine(): Result {
    // The non-null assertions make missing input data throw, and that exception is caught below
    // and turned into Result.failure().
    val fileName = inputData.getString("fileName")!!
    val downloadURL = inputData.getString("link")!!
    val source: String = inputData.getString("source")!!
    val order = inputData.getInt("PARAM_ORDER", 0)
    // total defaults to 1 so that progress display never divides by a zero total.
    val total = inputData.getInt("PARAM_TOTAL", 1)
    Logger.d(
        "FileProcessingWorker started for %s, %s, %s", fileName,
        Logger.mask(downloadURL), Logger.mask(source)
    )

    return try {
        FileListMerger.showProgress(
            applicationContext,
            order,
            total,
            2131952018,
            fileName
        )

        val parsingStatsStopwatch = Stopwatch.createStarted()
        // move file to processing
        val cloudConfig = ServiceLocator.get(CloudConfig::class.java)
        cloudConfig.updateFileStatus(fileName, FileStatus.PROCESSING)
        Logger.d("Started processing of file from %s", fileName)

        // The download runs with an auth token for the configured account and returns the local
        // path of the downloaded file.
        val downloadedFilePath: String = WorkerReportSource.withAuthToken(
            applicationContext,
            AppConstants.getValue(2131952054),
            AuthScopes.SCOPE,
            { token: String -> downloadFile(token, downloadURL) })
        val file = File(downloadedFilePath)
        val length = file.length()
        Logger.d("Downloaded file %s with size %d bytes", downloadedFilePath, length)
        val cacheDir = applicationContext.cacheDir!!

        /**
         * Actually unzip list of files. Parse them and delete them.
         */
        val unzippedFilesList: List<String> = unzipFile(downloadedFilePath, cacheDir)
        // The archive is deleted once unpacked; only the extracted files are parsed.
        File(downloadedFilePath).delete()
        val adNetwork = AdNetwork.EARNINGS_REPORT
        // Only the ER and ES sources are handled; any other source throws, and the whole run
        // fails.
        val parser: WorkerReportSource = when(source) {
            "ER" -> ReportRowParser(0)
            "ES" -> ReportRowParser(1)
            else -> throw UnsupportedOperationException("Unable to handle source $source")
        }
        for (unzippedFile in unzippedFilesList) {
            val shortFileName = unzippedFile.substring(unzippedFile.lastIndexOf("/") + 1)
            FileListMerger.showProgress(
                applicationContext,
                order,
                total,
                2131952019,
                shortFileName
            )
            Logger.d("Parsing file %s", unzippedFile)
            // A parse error in one file is logged and skipped, so the remaining files are still
            // processed and the run still ends as PROCESSED.
            try {
                val rawDataStorage = ServiceLocator.get(RawDataStorage::class.java)
                val intent =
                    AppConstants.getValue(2131952053)
                val userRecordId = parser.parse(unzippedFile, fileName, downloadURL, rawDataStorage, intent)
                Logger.d("File %s parsed, inserted %d orders", unzippedFile, userRecordId)
                // Only files that parsed successfully are deleted; failed ones stay in the cache
                // directory.
                File(unzippedFile).delete()
            } catch (throwable: Throwable) {
                Logger.e(throwable, "Error parsing file %s", unzippedFile)
            }
        }
        val seconds = parsingStatsStopwatch.elapsed(TimeUnit.SECONDS)
        Logger.d(
            "Finished processing of link %s, took %d seconds",
            fileName,
            seconds
        )
        // The file is marked PROCESSED even when some extracted files failed to parse.
        cloudConfig.updateFileStatus(fileName, FileStatus.PROCESSED)
        Logger.d(
            "FileProcessingWorker finished for %s, %s, %s",
            fileName,
            Logger.mask(downloadURL),
            Logger.mask(source)
        )

        val notifier = b_2.a(applicationContext)
        notifier.c(FileProcessedEvent())
        Result.success()
    } catch (t: Throwable) {
        // On failure the progress notification is removed before the error is reported.
        NotificationManagerCompat.from(applicationContext).cancel(2131296405)
        reportException(t, DispatchingLambda(t, 23, fileName))
        Result.failure()
    } finally {
        // The progress notification is cancelled on every path, success or failure.
        NotificationManagerCompat.from(applicationContext).cancel(2131296405)
    }
}
