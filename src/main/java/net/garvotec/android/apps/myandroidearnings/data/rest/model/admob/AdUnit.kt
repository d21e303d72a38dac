/*
 * Holds one ad unit as read from JSON; every property is required and non-null.
 */
package net.garvotec.android.apps.myandroidearnings.data.rest.model.admob

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdUnit(val name: String, val adUnitId: String, val appId: String,
    val displayName: String, val adFormat: String, val adTypes: List<String>)
