/*
 * Linked app data: required appStoreId, optional displayName defaulting to null.
 */
package net.garvotec.android.apps.myandroidearnings.data.rest.model.admob

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkedAppInfo(
    val appStoreId: String,
    val displayName: String? = null
)
