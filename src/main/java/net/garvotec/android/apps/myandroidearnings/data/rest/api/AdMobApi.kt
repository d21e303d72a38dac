/*
 * Retrofit interface for the AdMob REST endpoints; each call is a suspend function that takes the
 * Authorization header value as a parameter. getPublishers returns an AdMobAccountResponse whose
 * accounts carry the publisherId that fills the path of the other three calls. Ad units and apps
 * come from v1beta paths, while accounts and reports use v1. getReportData posts an
 * AdmobReportRequest body to networkReport:generate and parses the response as a list of
 * NetworkReportRow.
 */
package net.garvotec.android.apps.myandroidearnings.data.rest.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.POST

import net.garvotec.android.apps.myandroidearnings.data.rest.model.admob.AdMobAccountResponse
import net.garvotec.android.apps.myandroidearnings.data.rest.model.admob.AdUnitsResponse
import net.garvotec.android.apps.myandroidearnings.data.rest.model.admob.AdmobReportRequest
import net.garvotec.android.apps.myandroidearnings.data.rest.model.admob.AppsListResponse
import net.garvotec.android.apps.myandroidearnings.data.rest.model.admob.NetworkReportRow

interface AdMobApi {

    @GET("v1/accounts")
    suspend fun getPublishers(
        @Header("Authorization") token: String
    ): AdMobAccountResponse

    @GET("v1beta/accounts/{publisherId}/adUnits")
    suspend fun getAdUnits(
        @Path("publisherId") publisherId: String,
        @Header("Authorization") token: String
    ): AdUnitsResponse

    @GET("v1beta/accounts/{publisherId}/apps")
    suspend fun getApps(
        @Path("publisherId") publisherId: String,
        @Header("Authorization") token: String
    ): AppsListResponse

    @POST("v1/accounts/{publisherId}/networkReport:generate")
    suspend fun getReportData(
        @Path("publisherId") publisherId: String,
        @Body networkReportSpec: AdmobReportRequest,
        @Header("Authorization") token: String
    ): List<NetworkReportRow>

}
