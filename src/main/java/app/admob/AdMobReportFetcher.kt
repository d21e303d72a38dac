/*
 * Builds an AdMob network report request for one date range, broken down by date, app and country
 * with estimated earnings in the given currency, and sends it to the account's report endpoint
 * through the API taken from the service locator. The constructor values are fixed, so each
 * invocation sends the same request again.
 */
package app.admob

import net.garvotec.android.apps.myandroidearnings.data.rest.api.AdMobApi
import net.garvotec.android.apps.myandroidearnings.data.rest.model.admob.AdmobReportRequest
import net.garvotec.android.apps.myandroidearnings.data.rest.model.admob.DateRange
import net.garvotec.android.apps.myandroidearnings.data.rest.model.admob.Dimension
import net.garvotec.android.apps.myandroidearnings.data.rest.model.admob.LocalizationSettings
import net.garvotec.android.apps.myandroidearnings.data.rest.model.admob.Metric
import net.garvotec.android.apps.myandroidearnings.data.rest.model.admob.NetworkReportSpec
import app.util.ServiceLocator

class AdMobReportFetcher(
    val dateFrom: String,
    val dateTo: String,
    val currency: String,
    val accountId: String,
    val authHeader: String
) {

    /**
     * The result is the raw API response, returned as Any, so callers have to cast it.
     */
    suspend operator fun invoke(): Any {
        val report = NetworkReportSpec(
            DateRange(
                parseAdMobDate(dateFrom),
                parseAdMobDate(dateTo)
            ),
            listOf(Dimension.DATE, Dimension.APP, Dimension.COUNTRY),
            listOf(Metric.ESTIMATED_EARNINGS),
            LocalizationSettings(
                currency
            )
        )
        val api = ServiceLocator.get(AdMobApi::class.java) as AdMobApi
        return api.getReportData(
            accountId,
            AdmobReportRequest(
                report
            ), authHeader
        )
    }
}
