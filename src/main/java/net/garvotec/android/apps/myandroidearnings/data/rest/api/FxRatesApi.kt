/*
 * Retrofit call that fetches an array of FxRate entries for one currency, sent as a query
 * parameter alongside the fixed ones.
 */
package net.garvotec.android.apps.myandroidearnings.data.rest.api

import retrofit2.http.GET
import retrofit2.http.Query

import net.garvotec.android.apps.myandroidearnings.data.rest.model.FxRate

interface FxRatesApi {

    @GET("/exchange-rates?apiKey=YOUR_API_KEY&version=1.0.0")
    suspend fun getFxRates(@Query("currency") currency: String): Array<FxRate>

}
