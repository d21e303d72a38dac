/*
 * Adds an OAuth2 Authorization header, the token type then the access token separated by a space,
 * to each request that passes through this OkHttp interceptor.
 */
package net.garvotec.android.apps.myandroidearnings.data.rest.utils

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

/**
 * Interceptor to inject oauth2 tokens as headers in network requests.
 */
class OAuthInterceptor constructor(private val tokenType: String, private val accessToken: String) :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        (chain as RealInterceptorChain).apply {
            val builder = request().newBuilder()
            // header() replaces any Authorization value already on the request instead of adding a
            // second one.
            builder.header("Authorization", "$tokenType $accessToken")
            return proceed(builder.build())
        }
    }
}
