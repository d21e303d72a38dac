/*
 * Pairs two required AdMobDate values, startDate and endDate, under same-named JSON keys.
 */
package net.garvotec.android.apps.myandroidearnings.data.rest.model.admob

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DateRange(
    @Json(name = "startDate") val startDate: AdMobDate,
    @Json(name = "endDate") val endDate: AdMobDate
)
