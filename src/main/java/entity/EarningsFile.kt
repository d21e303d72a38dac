package entity

import model.FileStatus

/**
 * Row of the EarningsFile table: the processing status of one imported report file or AdMob range,
 * by its name, and when that status was last set (ms since the epoch).
 */
data class EarningsFile(
    val fileName: String,
    val status: FileStatus,
    val lastUpdate: Long,
)
