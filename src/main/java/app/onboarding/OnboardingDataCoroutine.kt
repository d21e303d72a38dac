package app.onboarding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [DemoDataGenerator] for this view model on the [Dispatchers.IO] dispatcher and waits for it to finish.
 */
suspend fun OnboardingViewModel.runOnboardingWork() {
    // Suspends the caller until the work completes on Dispatchers.IO, so code after this call sees its
    // results.
    withContext(Dispatchers.IO) { DemoDataGenerator(this@runOnboardingWork, null).invoke(this, null) }
}
