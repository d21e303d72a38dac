/*
 * Runs file processing as a background worker on the IO dispatcher by delegating to
 * fileProcessingCoroutine. It also offers suspend helpers that download a file using a request
 * header and unzip a file into a target directory.
 */
package net.garvotec.android.apps.myandroidearnings.data.sync

import android.content.Context
import androidx.annotation.Keep
import androidx.work.WorkerParameters
import app.admob.DownloadFileCoroutine
import app.admob.fileProcessingCoroutine
import app.admob.UnzipFileCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

@Keep
class FileProcessingWorker(appContext: Context, workerParams: WorkerParameters) :
    ExceptionsCatchingCoroutineWorker(appContext, workerParams) {

    companion object {
        private const val PARAM_LINK = "link"
        private const val PARAM_ORDER = "PARAM_ORDER"
        private const val PARAM_TOTAL = "PARAM_TOTAL"
        private const val PARAM_SOURCE = "source"
        private const val PARAM_FILENAME = "fileName"

        const val TAG_FILE_PROCESSING_WORKER = "TAG_FILE_PROCESSING_WORKER"
    }

    override suspend fun doWorkThatCanThrowException() =
        withContext(Dispatchers.IO) { fileProcessingCoroutine() }

    /**
     * The coroutine object is built with a null continuation and run directly, and it takes the
     * link before the header, the reverse of this method's parameter order.
     */
    suspend fun downloadFile(header: String, linkToFile: String): String =
        withContext(Dispatchers.IO) { DownloadFileCoroutine(linkToFile, header, null).invokeSuspend(Unit) as String }

    suspend fun unzipFile(zippedFile: String, targetDir: File): List<String> =
        withContext(Dispatchers.IO) { UnzipFileCoroutine(zippedFile, targetDir, null).invokeSuspend(Unit) as List<String> }
}
