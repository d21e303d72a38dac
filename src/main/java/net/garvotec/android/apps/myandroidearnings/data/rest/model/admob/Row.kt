package net.garvotec.android.apps.myandroidearnings.data.rest.model.admob

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both maps are required; an empty object is accepted and gives an empty map.
 */
@JsonClass(generateAdapter = true)
data class Row(
    /**
     * Dimension values of this row, keyed by name.
     */
    @Json(name = "dimensionValues") val dimensionValues: Map<String, DimensionValue>,

    /**
     * Metric values of this row, keyed by name.
     */
    @Json(name = "metricValues") val metricValues: Map<String, MicrosValue>)
