/*
 * Validates a Cloud Storage bucket name and auth header used to load Google Play sales reports,
 * returning null when valid and a message otherwise. The name checks run first and need no
 * network. Then it lists the estimated sales report files. An HTTP 401 invalidates the token
 * before the error is rethrown to the outer catch.
 */
package app.onboarding

import accounts.GOOGLE_ACCOUNT_TYPE
import android.accounts.AccountManager
import android.content.Context
import app.core.ChartLabelFormatter
import net.garvotec.android.apps.myandroidearnings.data.rest.api.ReportsApi
import retrofit2.HttpException
import app.util.Logger
import app.util.ServiceLocator

class BucketValidationCoroutine : suspend (String, String?, Context, String) -> String? {
    override suspend fun invoke(header: String, bucketName: String?, context: Context, accountName: String): String? {
        if (bucketName == null || bucketName.isBlank()) {
            Logger.warn("Bucket %s is null or empty", Logger.maskSensitive(bucketName))
            return "Bucket name is empty"
        }

        // The check is case-sensitive and covers only the prefix: "Pubsite_1" fails, while
        // "pubsite_abc" passes even though it does not end in numbers.
        if (!bucketName.startsWith("pubsite_", false)) {
            return "Bucket name should start with pubsite_ and end with numbers."
        }

        return try {
            Logger.info("Loading estimated sales files using bucket %s and auth header %s", Logger.maskSensitive(bucketName), Logger.maskSensitive(header))
            try {
                ServiceLocator.getApi(ReportsApi::class.java).getEstimatedSalesReportsFiles(bucketName, header)
            } catch (s_: HttpException) {
                if (s_.code() == 401) {
                    // Takes the text after the first space, as in the AdMob check, so "Bearer abc"
                    // yields "abc".
                    val token = header.substring(header.indexOf(" "))
                    val safeToken = token.trim()
                    Logger.info("Invalidating token %s", Logger.maskSensitive(safeToken))
                    AccountManager.get(context).invalidateAuthToken(GOOGLE_ACCOUNT_TYPE, safeToken)
                }
                // Rethrowing sends the error to the outer catch so it is logged and turned into
                // the error message.
                throw s_
            }
            Logger.info("Bucket %s validated properly", Logger.maskSensitive(bucketName))
            null
        } catch (e2: Throwable) {
            Logger.error(e2, "Error while validating bucket %s", Logger.maskSensitive(bucketName))
            // Any failure, including the rethrown 401, becomes "Error validating cloud bucket: "
            // followed by the described error.
            val s4 = ChartLabelFormatter.describeError(e2)
            "Error validating cloud bucket: " + s4
        }
    }
}
