package app.onboarding

import android.accounts.AccountManager
import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.Logger
import settings.AppPreferences

/**
 * Invalidates the tokens of the provider's scopes and clears its stored login state.
 */
suspend fun OnboardingViewModel2.TokenInvalidationCoroutine(
    accountName: String, type: LoginProvider
) {
    // A failed token fetch stops invalidating the remaining scopes, but the logout below still
    // runs.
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

    // Stored login state is cleared whether or not invalidation succeeded.
    AppPreferences.putString("", type.accountNameKey)
    AppPreferences.putBoolean(type.connectedKey, false)
    when (type) {
        // Only these two providers have a status LiveData; any other type throws after the
        // preferences were already cleared.
        LoginProvider.GOOGLE_PLAY -> bucketStatus
        LoginProvider.ADMOB -> adMobStatus
        else -> throw UnsupportedOperationException()
    }.value = false

    type.onSignedOut()
    sourceSelectionStatus.value = null
}
