package app.admob

import net.garvotec.android.apps.myandroidearnings.data.sync.AdMobTimeRangeWorker

/**
 * Forwards the publisher, the period bounds, the currency and the token to the worker's downloadData and returns its result
 * untyped.
 */
suspend fun adMobDownloadCoroutine(
    worker: AdMobTimeRangeWorker,
    publisherId: String,
    periodStart: String,
    periodEnd: String,
    currency: String,
    token: String
): Any {
    return worker.downloadData(publisherId, periodStart, periodEnd, currency, token)
}
