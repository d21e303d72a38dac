package app.login

import app.settings2.AppConstants

/**
 * Whether the user is logged in to each data source: the provider flags that a successful login
 * sets and a logout clears (first source Google Play, second AdMob).
 */
object DataSourceLogins {
    @JvmStatic
    fun isFirstSourceLoggedIn(): Boolean = AppConstants.getBoolean(2131952048)

    @JvmStatic
    fun isSecondSourceLoggedIn(): Boolean = AppConstants.getBoolean(2131952046)
}
