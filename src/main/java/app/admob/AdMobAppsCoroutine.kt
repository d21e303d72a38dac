package app.admob

import app.util.ServiceLocator
import net.garvotec.android.apps.myandroidearnings.data.rest.api.AdMobApi

/**
 * Returns the apps list for the publisher from the AdMob API, with the API instance taken from the
 * service locator.
 */
suspend fun adMobAppsCoroutine(accessToken: String, publisherId: String): MutableList<AppsResponse>? {
    val api = ServiceLocator.get(AdMobApi::class.java)
    return api.getApps(publisherId, accessToken)
}
