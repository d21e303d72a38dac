/*
 * Models one app from a REST response; only linkedAppInfo may be null.
 */
package net.garvotec.android.apps.myandroidearnings.data.rest.model.admob

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class App(
    val name: String,
    val appId: String,
    val platform: String,
    val manualAppInfo: ManualAppInfo,
    val linkedAppInfo: LinkedAppInfo?
)
