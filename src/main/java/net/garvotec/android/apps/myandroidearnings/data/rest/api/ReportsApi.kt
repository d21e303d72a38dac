/*
 * Retrofit interface that lists objects in the named storage bucket, with the Authorization header
 * passed on each call; the two calls differ only in the earnings or sales name prefix.
 */
package net.garvotec.android.apps.myandroidearnings.data.rest.api

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

import net.garvotec.android.apps.myandroidearnings.data.rest.model.gplay.ReportFiles

interface ReportsApi {

    @GET("storage/v1/b/{bucket}/o?prefix=earnings")
    suspend fun getEarningReportsFiles(
        @Path("bucket") bucket: String,
        @Header("Authorization") token: String
    ): ReportFiles

    @GET("storage/v1/b/{bucket}/o?prefix=sales")
    suspend fun getEstimatedSalesReportsFiles(
        @Path("bucket") bucket: String,
        @Header("Authorization") token: String
    ): ReportFiles

}
