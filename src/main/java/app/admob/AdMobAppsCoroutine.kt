/*
 * Fetches the publisher's app list from the AdMob API object held by ServiceLocator, using the
 * given publisher id and access token.
 */
package app.admob

import app.util.ServiceLocator
import net.garvotec.android.apps.myandroidearnings.data.rest.api.AdMobApi
import net.garvotec.android.apps.myandroidearnings.data.rest.model.admob.AppsListResponse

suspend fun adMobAppsCoroutine(accessToken: String, publisherId: String): AppsListResponse {
    val api = ServiceLocator.get(AdMobApi::class.java)
    return api.getApps(publisherId, accessToken)
}
