/*
 * Stores today's currency exchange rates as a background worker and downloads them only when the
 * latest stored date differs from today. It shows a progress notification for its place in a
 * sequence of sync steps. It then fetches rates for the default currency through FxRatesApi,
 * inverts each rate and inserts it through ReportFileDao. Success, failure and the notification
 * cleanup are all handled by one try block.
 */
package net.garvotec.android.apps.myandroidearnings.data.sync

import android.content.Context
import androidx.annotation.Keep
import androidx.core.app.NotificationManagerCompat
import androidx.work.WorkerParameters
import androidx.work.ListenableWorker.Result
import entity.ExchangeRate
import entity.ExchangeRateKey
import dao.ReportFileDao
import notifications.SyncNotifications
import app.settings2.AppConstants
import app.util.Logger
import app.util.ServiceLocator
import app.admob.ErrorReporter
import net.garvotec.android.apps.myandroidearnings.R
import net.garvotec.android.apps.myandroidearnings.data.rest.api.FxRatesApi
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Keep
class ExchangeRatesWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : ExceptionsCatchingCoroutineWorker(appContext, workerParams) {

    companion object {
        private const val PARAM_ORDER = "PARAM_ORDER"
        private const val PARAM_TOTAL = "PARAM_TOTAL"
    }

    /**
     * Downloads today's exchange rates unless they are already stored.
     */
    override suspend fun doWorkThatCanThrowException(): Result {
        // The DAO is resolved before the try, so a failure to obtain it is not caught or reported
        // here.
        val reportFileDao = ServiceLocator.get<ReportFileDao>()
        return try {

            // Position and count for the progress notification, so a worker started without input
            // data shows step 0 of 1.
            val order = inputData.getInt(PARAM_ORDER, 0)
            val total = inputData.getInt(PARAM_TOTAL, 1)
            SyncNotifications.showProgress(applicationContext, order, total, R.string.worker_fx_rates_running)

            val currency = AppConstants.getString(R.string.default_currency_code)

            Logger.log("Downloading exchange rates for currency %s", currency)
            // Locale.US keeps the digits ASCII so the result can equal the stored date string, and
            // "today" follows the device's default time zone.
            val todayDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
            Logger.log("Loading for date %s", todayDate)

            val latestAvailable = reportFileDao.latestExchangeRateDate()

            if (latestAvailable != todayDate) {
                val service = ServiceLocator.get<FxRatesApi>()
                Logger.log("Got endpoint proxy")
                val data = service.getFxRates(currency)
                Logger.log("Got response for currency %s", currency)
                Logger.log("Response successful.")
                Logger.log("Got %d rates from response body", data.size)
                data.forEach {
                    Logger.log("Converting exchange rate %s", it)
                    // Each rate is stored reversed: source and target swap and the value is
                    // inverted, so a response rate of 0.8 is saved as 1.25.
                    reportFileDao.insert(
                        ExchangeRate(
                            ExchangeRateKey(
                                fromCurrencyId = it.target,
                                toCurrencyId = it.source,
                                date = todayDate
                            ),
                            value = 1.0 / (it.value)
                        ).also {
                            Logger.log(
                                "Updating exchange rate %s",
                                it
                            )
                        }
                    )
                }
                Logger.log("Rates for %s and %s downloaded successfully.", todayDate, currency)
            } else {
                Logger.log("We already have exchange rates for %s", todayDate)
            }
            Result.success()
        } catch (e: Throwable) {
            // Cancellation and connection errors are only logged and anything else goes to
            // ErrorReporter, but either way the worker returns failure.
            reportException(e) { ErrorReporter(e) }
            Result.failure()
        } finally {
            // Runs on every exit path and removes the sync notification even after an error.
            NotificationManagerCompat.from(applicationContext).cancel(R.id.notification_data_sync)
        }
    }
}
