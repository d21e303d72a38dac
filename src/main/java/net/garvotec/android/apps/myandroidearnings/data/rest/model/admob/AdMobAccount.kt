/*
 * Holds one AdMob account as four non-null strings, read and written by Moshi's generated adapter.
 */
package net.garvotec.android.apps.myandroidearnings.data.rest.model.admob

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdMobAccount(
    val name: String,
    val publisherId: String,
    val reportingTimeZone: String,
    val currencyCode: String
)
