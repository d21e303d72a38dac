package net.garvotec.android.apps.myandroidearnings.data.rest.model.admob

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One element of a network report: a header, a row or a footer. Each of them may be absent.
 */
@JsonClass(generateAdapter = true)
data class NetworkReportRow(
    @Json(name = "header") val header: Header? = null,
    @Json(name = "row") val row: Row? = null,
    @Json(name = "footer") val footer: Footer? = null)
