/*
 * Holds a nullable app list, defaulting to empty, and a nullable nextPageToken.
 */
package net.garvotec.android.apps.myandroidearnings.data.rest.model.admob

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppsListResponse(val apps: List<App>? = emptyList(), val nextPageToken: String?)
