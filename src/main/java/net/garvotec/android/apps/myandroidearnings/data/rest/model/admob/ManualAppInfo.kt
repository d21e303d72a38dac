/*
 * Manual app data holding only a display name, which may be null.
 */
package net.garvotec.android.apps.myandroidearnings.data.rest.model.admob

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ManualAppInfo(
    val displayName: String?
)
