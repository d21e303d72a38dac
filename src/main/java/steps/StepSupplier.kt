package steps

import app.function.Supplier
import app.onboarding.OnboardingViewModel2

/**
 * Supplies the flow of the data source the user chose (kind 1: the step after the delete-all-data
 * page).
 */
class StepSupplier(val viewModel: OnboardingViewModel2, val dataSource: Int, val kind: Int) : Supplier {
    /**
     * Every call asks again; the flow depends on dataSource alone.
     */
    override fun create(): Any? = OnboardingViewModel2.flowFor(dataSource)
}
