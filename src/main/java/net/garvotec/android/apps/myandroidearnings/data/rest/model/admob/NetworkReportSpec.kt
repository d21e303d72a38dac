/*
 * Describes a network report request as a date range, dimension and metric lists and localization
 * settings, all of them required.
 */
package net.garvotec.android.apps.myandroidearnings.data.rest.model.admob

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkReportSpec(

    @Json(name = "dateRange") var dateRange: DateRange,

    @Json(name = "dimensions") val dimensions: List<Dimension>,

    @Json(name = "metrics") val metrics: List<Metric>,

    @Json(name = "localizationSettings") val localizationSettings: LocalizationSettings)
