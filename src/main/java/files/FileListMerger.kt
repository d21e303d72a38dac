package files

import app.admob.ProcessingSchedule
import entity.EarningsFile
import model.AdNetwork
import model.FileStatus
import net.garvotec.android.apps.myandroidearnings.data.rest.model.gplay.ReportFile
import java.time.Instant

/**
 * Picks the Play Console report files to process: those not yet processed to the end, and those
 * that Cloud Storage updated after they were processed.
 */
object FileListMerger {
    @JvmStatic
    fun merge(cloudConfig: List<EarningsFile>, files: List<ReportFile>, estimatedFiles: List<ReportFile>): List<ProcessingSchedule> {
        // Only PROCESSED rows count, so a file still PROCESSING is always picked again.
        val processed = cloudConfig.filter { it.status == FileStatus.PROCESSED }.associateBy { it.fileName }
        fun pending(file: ReportFile): Boolean {
            val done = processed[file.name] ?: return true
            // A processed file with no updated time is never picked again; Instant.parse throws on
            // a time it cannot read.
            val updated = file.updated?.let { Instant.parse(it).toEpochMilli() } ?: return false
            return updated > done.lastUpdate
        }
        // Earnings files come before estimated sales files.
        return files.filter(::pending).map { ProcessingSchedule(AdNetwork.EARNINGS_REPORT, it.mediaLink, it.name) } +
            estimatedFiles.filter(::pending).map { ProcessingSchedule(AdNetwork.ESTIMATED_SALES_REPORT, it.mediaLink, it.name) }
    }
}
