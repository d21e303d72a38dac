/*
 * One page of ad units plus an optional next-page token.
 */
package net.garvotec.android.apps.myandroidearnings.data.rest.model.admob

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdUnitsResponse(val adUnits: List<AdUnit>, val nextPageToken: String?)
