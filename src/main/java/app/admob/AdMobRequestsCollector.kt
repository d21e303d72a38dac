/*
 * Builds the list of per-publisher sync requests. It authorizes once, fetches every publisher
 * through PublishersRequest, then asks the worker for a schedule of date ranges per publisher and
 * emits one AdMobWorkerParams per range. Each entry also carries the same boundary string, read
 * before authorization. Any failure is logged with its exception type and rethrown, so callers get
 * either the full list or an exception.
 */
package app.admob

import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import auth.AuthScopes
import app.billing2.GoogleAccountAuthorizer
import app.settings2.AppConstants
import android.text.format.DateFormat
import app.util.Logger
import net.garvotec.android.apps.myandroidearnings.data.rest.model.admob.AdMobAccountResponse
import net.garvotec.android.apps.myandroidearnings.data.sync.DataSyncWorker
import java.io.IOException
import java.util.Calendar

class AdMobRequestsCollector(private val worker: DataSyncWorker) {
    suspend fun collect(): List<AdMobWorkerParams> {
        val workerParams = mutableListOf<AdMobWorkerParams>()
        try {
            val adsenseYearBoundary = AppConstants.getString(2131952053)
            val publishers: AdMobAccountResponse = GoogleAccountAuthorizer.withAuthorization(
                context = worker.applicationContext,
                keyProvider = AppConstants.getString(2131952037),
                scope = AuthScopes.adMobScope,
                block = PublishersRequest(),
            ).also {
                Logger.info("Got %d publishers", it.account.size)
            }
            publishers.account.forEach { publisher ->
                val publisherCreationMillis = Calendar.getInstance().apply { set(2010, 0, 1) }.timeInMillis
                Logger.info("Got publisher with id %s, created on %s", Logger.maskSensitive(publisher.name), DateFormat.getDateFormat(worker.applicationContext).format(publisherCreationMillis))
                // Adds one parameter set per returned date range, so a publisher with an empty
                // plan adds nothing.
                worker.getSchedulePlan(publisherCreationMillis, publisher.publisherId).forEach { dateRange ->
                    workerParams.add(AdMobWorkerParams(publisher.publisherId, dateRange, adsenseYearBoundary))
                }
            }
            Logger.info("Requesting %d AdSense calls", workerParams.size)
        } catch (e: Throwable) {
            // The when only picks a label for the log: the three checked exceptions get fixed
            // names, and anything else gets its simple class name, for example
            // IllegalStateException.
            Logger.errorFormat(
                e, "Unable to get AdMob requests: %s", when (e) {
                    is OperationCanceledException -> "OperationCanceledException"
                    is IOException -> "IOException"
                    is AuthenticatorException -> "AuthenticatorException"
                    else -> e::class.java.simpleName
                }
            )
            // Rethrowing after logging means entries already added for earlier publishers are
            // discarded rather than returned as a partial list.
            throw e
        }
        return workerParams
    }
}
