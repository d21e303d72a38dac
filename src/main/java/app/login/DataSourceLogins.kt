package app.login

import app.settings2.AppConstants

/**
 * Whether each data source of the data source page is set up: the first (demo data) once its
 * data is loaded, the second (the Google account) once Google Play or AdMob is logged in; the
 * flags a successful setup sets and a reset or logout clears.
 */
object DataSourceLogins {
    @JvmStatic
    fun isFirstSourceLoggedIn(): Boolean = AppConstants.getBoolean(2131952049)

    /**
     * Either flag alone counts as logged in; both must be clear for logged out.
     */
    @JvmStatic
    fun isSecondSourceLoggedIn(): Boolean = AppConstants.getBoolean(2131952048) || AppConstants.getBoolean(2131952046)
}
