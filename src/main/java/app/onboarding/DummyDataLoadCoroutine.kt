/*
 * Runs DemoDataGenerator for the view model on the IO dispatcher and suspends until it finishes.
 */
package app.onboarding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DummyDataLoadCoroutine(
    viewModel: OnboardingViewModel
) {
    withContext(Dispatchers.IO) {
        DemoDataGenerator(viewModel, null).invoke(this, null)
    }
}
