/*
 * Enumerates report metric names; @Keep stops shrinking tools from removing or renaming these
 * constants.
 */
package net.garvotec.android.apps.myandroidearnings.data.rest.model.admob

import androidx.annotation.Keep

@Keep
enum class Metric {
    METRIC_UNSPECIFIED,
    AD_REQUESTS,
    CLICKS,
    ESTIMATED_EARNINGS,
    IMPRESSIONS,
    IMPRESSION_CTR,
    IMPRESSION_RPM,
    MATCHED_REQUESTS,
    MATCH_RATE,
    SHOW_RATE
}
