/*
 * Wraps the list of accounts returned by the account listing call.
 */
package net.garvotec.android.apps.myandroidearnings.data.rest.model.admob

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdMobAccountResponse(
    val account: List<AdMobAccount>
)
