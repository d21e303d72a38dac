package app.onboarding

import android.content.Context
import app.settings2.AppConstants
import auth.AuthScopes
import com.google.android.gms.common.api.Scope

/**
 * The two Google data sources the onboarding logs in to (the account picker's modes): each has
 * the request code of its account chooser, the OAuth scopes it needs, the preferences that hold
 * its account name and its enabled flag, and the check that proves the login works.
 */
enum class LoginProvider(
    val requestCode: Int,
    val scopes: List<Scope>,
    @JvmField val accountKeyResId: Int,
    @JvmField val enabledKeyResId: Int,
    val serviceName: String,
    val additionalInfo: String?,
    val validator: suspend (String, String?, Context, String) -> String?
) {
    /**
     * Request codes 1001 and 1002 must stay distinct so that an account chooser result maps back
     * to its provider.
     */
    GOOGLE_PLAY(
        1001, listOf(AuthScopes.reportsScope), 2131952054, 2131952048, "Google Play Console",
        "Is the Cloud Storage bucket id the one shown in Google Play Console (Download reports, Copy Cloud Storage URI)?",
        BucketValidationCoroutine()
    ),
    /**
     * AdMob has no extra hint, so additionalInfo is null.
     */
    ADMOB(1002, listOf(AuthScopes.adMobScope), 2131952037, 2131952046, "AdMob", null, AdMobHeaderValidationCoroutine());

    /** Account type of Google accounts in the AccountManager. */
    val accountType: String
        get() = "com.google"

    /** After a successful login: Google Play keeps the bucket id it was validated with. */
    fun update(bucket: String?) {
        // A null bucket leaves the stored bucket id as it was, and AdMob never stores one.
        if (this == GOOGLE_PLAY && bucket != null) {
            AppConstants.putString2(bucket, 2131952044)
        }
    }

    /** After a logout: AdMob forgets the publisher id read with the account. */
    fun onSignedOut() {
        // Google Play keeps its stored values on sign-out; only AdMob's publisher id is
        // overwritten.
        if (this == ADMOB) {
            AppConstants.putString2("", 2131952040)
        }
    }
}
