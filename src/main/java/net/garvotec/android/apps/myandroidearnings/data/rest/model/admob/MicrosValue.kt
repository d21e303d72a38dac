/*
 * Wraps one required, non-null string from the microsValue JSON member, kept as text.
 */
package net.garvotec.android.apps.myandroidearnings.data.rest.model.admob

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MicrosValue(
    @Json(name = "microsValue") val microsValue: String
)
