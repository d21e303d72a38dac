/*
 * Wraps a NetworkReportSpec as the single required reportSpec key of a report request.
 */
package net.garvotec.android.apps.myandroidearnings.data.rest.model.admob

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdmobReportRequest(@Json(name = "reportSpec") val reportSpec: NetworkReportSpec)
