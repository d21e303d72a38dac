package app.onboarding

import app.settings2.AppConstants
import app.wizard.WizardStep

/**
 * The steps that follow the onboarding steps. After the data source step comes the flow the data
 * source page chose (OnboardingViewModel2.dataSourceFlow: the delete-all page first when the user
 * changed the source), else the flow of the stored data source (pref key_data_source, read by
 * AppConstants.getInt).
 */
object DataSourceRegistry {
    /** The flow the wizard's view model holds; set with OnboardingViewModel2.dataSourceFlow. */
    @JvmStatic
    var selectedFlow: WizardStep? = null

    /**
     * Built on first access, then the same step is returned every time.
     */
    @JvmField
    val afterIntroStep: Lazy<WizardStep?> = lazy { OnboardingStepFactory.factory6.createItem() }

    @JvmField
    val afterDataSourceStep: Lazy<WizardStep?> = object : Lazy<WizardStep?> {
        // Computed on every read, never cached, so a later selectedFlow or stored data source
        // takes effect.
        override val value: WizardStep?
            get() = selectedFlow ?: OnboardingViewModel2.flowFor(AppConstants.getInt())

        // Always reports itself initialized, because there is no stored value to wait for.
        override fun isInitialized(): Boolean = true
    }

    @JvmField
    val afterCurrencyStep: Lazy<WizardStep?> = lazy { OnboardingStepFactory.factory13.createItem() }

    @JvmField
    val afterGooglePlayLoginStep: Lazy<WizardStep?> = lazy { OnboardingStepFactory.factory1.createItem() }

    @JvmField
    val afterLoginStep: Lazy<WizardStep?> = lazy { OnboardingStepFactory.factory8.createItem() }
}
