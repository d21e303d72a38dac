/*
 * Holds a nullable matchingRowCount integer read from the JSON key of that name.
 */
package net.garvotec.android.apps.myandroidearnings.data.rest.model.admob

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Footer(
    @Json(name = "matchingRowCount") val matchingRowCount: Int?
)
