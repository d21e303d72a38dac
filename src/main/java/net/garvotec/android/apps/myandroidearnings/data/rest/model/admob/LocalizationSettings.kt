/*
 * Carries one required, non-null currencyCode string read from the JSON member of that name.
 */
package net.garvotec.android.apps.myandroidearnings.data.rest.model.admob

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalizationSettings(
    @Json(name = "currencyCode") val currencyCode: String
)
