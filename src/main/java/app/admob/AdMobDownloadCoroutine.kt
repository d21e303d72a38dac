package app.admob

import net.garvotec.android.apps.myandroidearnings.data.sync.AdMobTimeRangeWorker

/**
 * Forwards the period bounds and credentials to the worker's downloadData and returns its result
 * untyped.
 */
suspend fun adMobDownloadCoroutine(
    worker: AdMobTimeRangeWorker,
    periodStart: String,
    periodEnd: String,
    accessToken: String,
    authMail: String,
    token: String
): Any {
    return worker.downloadData(periodStart, periodEnd, accessToken, authMail, token)
}
