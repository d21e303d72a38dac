package app.onboarding

import C5.J_2
import kotlinx.coroutines.withContext

/**
 * Runs [OnboardingBackgroundWork] for this view model on the [J_2.b] dispatcher and waits for it to finish.
 */
suspend fun OnboardingViewModel.runOnboardingWork() {
    // Suspends the caller until the work completes on J_2.b, so code after this call sees its
    // results.
    withContext(J_2.b, OnboardingBackgroundWork(this, null))
}
