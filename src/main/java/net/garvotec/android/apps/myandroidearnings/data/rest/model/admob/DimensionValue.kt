/*
 * Holds a nullable value and displayLabel, each read from the JSON key of the same name.
 */
package net.garvotec.android.apps.myandroidearnings.data.rest.model.admob

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DimensionValue(
    @Json(name = "value") val value: String?,
    @Json(name = "displayLabel") val displayLabel: String?
)
