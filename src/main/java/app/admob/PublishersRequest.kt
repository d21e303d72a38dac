/*
 * Fetches the AdMob publisher accounts visible to the given authorization header, using the API
 * from the service locator, and logs the header only in masked form.
 */
package app.admob

import net.garvotec.android.apps.myandroidearnings.data.rest.api.AdMobApi
import net.garvotec.android.apps.myandroidearnings.data.rest.model.admob.AdMobAccountResponse
import app.util.Logger
import app.util.ServiceLocator

class PublishersRequest : suspend (String) -> AdMobAccountResponse {

    override suspend operator fun invoke(authHeader: String): AdMobAccountResponse {
        Logger.debug("Got header %s, calling REST API", Logger.maskSensitive(authHeader))
        val api = ServiceLocator.get(AdMobApi::class.java) as AdMobApi
        return api.getPublishers(authHeader)
    }
}
