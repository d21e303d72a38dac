package app.admob

import dao.CloudConfig
import files.FileListMerger
import app.util.Logger
import app.util.ServiceLocator
import net.garvotec.android.apps.myandroidearnings.data.sync.DataSyncWorker

class CloudStorageFilesDownloader(private val worker: DataSyncWorker) {
    suspend fun download(): List<RemoteFileData> {
        try {
            // Both lists are loaded before merging; if either load throws, neither list is used.
            val listOfEarningsFiles = worker.loadEarningsFilesList()
            val listOfEstimatedEarningsFiles = worker.loadEstimatedEarningsFilesList()
            val remoteFiles = FileListMerger.merge(
                cloudConfig = ServiceLocator.get(CloudConfig::class.java).config(),
                files = listOfEarningsFiles, estimatedFiles = listOfEstimatedEarningsFiles
            )
            Logger.debug("Scheduling " + remoteFiles.size + " cloud storage files to be processed")
            Logger.info("Cloud storage parsing finished.")
            return remoteFiles
        } catch (e: Throwable) {
            // Any failure, whether listing or merging, is swallowed and gives an empty list, so
            // processing goes ahead with no files rather than stopping.
            Logger.error(e, "Error while downloading cloud storage files")
            return emptyList()
        }
    }
}
