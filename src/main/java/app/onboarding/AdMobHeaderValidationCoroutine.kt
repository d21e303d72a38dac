/*
 * Checks an auth header against AdMob by asking for the publisher list, and returns null when the
 * call succeeds or an error message when it fails. On an HTTP 401 it first invalidates the token
 * in AccountManager, so the next token request gets a fresh one.
 */
package app.onboarding

import accounts.GOOGLE_ACCOUNT_TYPE
import android.accounts.AccountManager
import android.content.Context
import app.core.ChartLabelFormatter
import net.garvotec.android.apps.myandroidearnings.data.rest.api.AdMobApi
import retrofit2.HttpException
import app.util.Logger
import app.util.ServiceLocator

class AdMobHeaderValidationCoroutine : suspend (String, String?, Context, String) -> String? {
    override suspend fun invoke(header: String, bucketName: String?, context: Context, accountName: String): String? {
        return try {
            ServiceLocator.getApi(AdMobApi::class.java).getPublishers(header)
            Logger.debug("Auth header is valid")
            null
        } catch (e: Throwable) {
            if (e is HttpException && e.code() == 401) {
                // The token is everything after the first space, trimmed: "Bearer abc" gives "
                // abc" and then "abc".
                val token = header.substring(header.indexOf(" "))
                val safeToken = token.trim()
                Logger.info("Invalidating token %s", Logger.maskSensitive(safeToken))
                val accountManager = AccountManager.get(context)
                accountManager.invalidateAuthToken(GOOGLE_ACCOUNT_TYPE, safeToken)
            }
            Logger.error(e, "Error while validating header for AdMob")
            "Error connecting to your AdMob account: " + ChartLabelFormatter.describeError(e)
        }
    }
}
