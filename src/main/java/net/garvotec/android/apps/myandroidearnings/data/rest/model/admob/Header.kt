/*
 * Report header pairing a DateRange with LocalizationSettings; both JSON members are required and
 * non-null.
 */
package net.garvotec.android.apps.myandroidearnings.data.rest.model.admob

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Header(
    @Json(name = "dateRange") val dateRange: DateRange,
    @Json(name = "localizationSettings") val localizationSettings: LocalizationSettings
)
