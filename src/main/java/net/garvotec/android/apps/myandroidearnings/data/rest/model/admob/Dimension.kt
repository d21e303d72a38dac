package net.garvotec.android.apps.myandroidearnings.data.rest.model.admob

import androidx.annotation.Keep

/**
 * Report dimensions of the AdMob API's network report spec. Keep stops shrinking from renaming
 * constants, whose names must match the JSON strings.
 */
@Keep
enum class Dimension {
    /**
     * DIMENSION_UNSPECIFIED names no dimension; each other constant names one that a report can
     * group by.
     */
    DIMENSION_UNSPECIFIED,
    DATE,
    MONTH,
    WEEK,
    AD_UNIT,
    APP,
    AD_TYPE,
    COUNTRY,
    FORMAT,
    PLATFORM,
    MOBILE_OS_VERSION,
    GMA_SDK_VERSION,
    APP_VERSION_NAME,
    SERVING_RESTRICTION
}
