package net.garvotec.android.apps.myandroidearnings.data.rest.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents single exchange rate between source and target currencies.
 *
 * @property source source currency
 * @property target target currency
 * @property value exchange rate from source to target
 */
@JsonClass(generateAdapter = true)
data class FxRate(
    @Json(name = "source")
    val source: String,
    @Json(name = "target")
    val target: String,
    @Json(name = "value")
    val value: Double
)
