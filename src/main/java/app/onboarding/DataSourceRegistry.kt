package app.onboarding

import app.settings2.AppConstants
import app.wizard.WizardStep

/**
 * The steps that follow the onboarding steps. After the data source step comes the flow of the
 * stored data source (pref key_data_source, read by AppConstants.getInt), read each time.
 */
object DataSourceRegistry {
    @JvmField
    val afterIntroStep: Lazy<WizardStep?> = lazy { OnboardingStepFactory.factory6.createItem() }

    @JvmField
    val afterDataSourceStep: Lazy<WizardStep?> = object : Lazy<WizardStep?> {
        override val value: WizardStep?
            get() = OnboardingViewModel2.flowFor(AppConstants.getInt())

        override fun isInitialized(): Boolean = true
    }

    @JvmField
    val afterCurrencyStep: Lazy<WizardStep?> = lazy { OnboardingStepFactory.factory13.createItem() }

    @JvmField
    val afterGooglePlayLoginStep: Lazy<WizardStep?> = lazy { OnboardingStepFactory.factory1.createItem() }

    @JvmField
    val afterLoginStep: Lazy<WizardStep?> = lazy { OnboardingStepFactory.factory8.createItem() }
}
