/*
 * Signs a provider out. It invalidates the token of each of its scopes, then clears the stored
 * account, disables the provider and resets its status.
 */
package app.onboarding

import android.accounts.AccountManager
import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.Logger
import app.settings2.AppConstants as AppPreferences

/**
 * Invalidates the tokens of the provider's scopes and clears its stored login state.
 */
suspend fun OnboardingViewModel2.TokenInvalidationCoroutine(
    accountName: String, type: LoginProvider
) {
    // One failure ends the loop and is only logged, so later scopes keep their tokens but sign-out
    // still goes ahead.
    try {
        for (scope in type.scopes) {
            val token = withContext(Dispatchers.IO) {
                ScopeTokenFetchCoroutine(
                    accountName,
                    scope
                )
            }
            AccountManager.get(getApplication<Application>()).invalidateAuthToken(type.accountType, token)
        }
    } catch (e: Throwable) {
        Logger.warn(e, "Unable to invalidate token")
    }

    AppPreferences.putString2("", type.accountKeyResId)
    AppPreferences.putBoolean2(type.enabledKeyResId, false)
    when (type) {
        // Each provider has its own status LiveData.
        LoginProvider.GOOGLE_PLAY -> bucketStatus
        LoginProvider.ADMOB -> adMobStatus
    }.value = false

    // Runs after the status is set to false, then the selected provider is cleared.
    type.onSignedOut()
    sourceSelectionStatus.value = null
}
