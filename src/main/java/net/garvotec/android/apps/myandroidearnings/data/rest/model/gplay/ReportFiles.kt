/*
 * Holds the required "items" array of ReportFile entries, exposed as earningReportFiles.
 */
package net.garvotec.android.apps.myandroidearnings.data.rest.model.gplay

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportFiles(
    @field:Json(name = "items") val earningReportFiles: List<ReportFile>
)
