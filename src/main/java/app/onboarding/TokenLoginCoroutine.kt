package app.onboarding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Marks the provider as selected and invalidates its tokens on the main dispatcher.
 */
suspend fun OnboardingViewModel2.TokenLoginCoroutine(
        accountName: String, accountType: LoginProvider
) {
    // Set before invalidation, which ends by resetting it to null.
    sourceSelectionStatus.value = accountType

    // Switched to Main because invalidation writes LiveData values directly.
    withContext(Dispatchers.Main) {
        TokenInvalidationCoroutine(
            accountName = accountName,
            type = accountType
        )
    }
}
