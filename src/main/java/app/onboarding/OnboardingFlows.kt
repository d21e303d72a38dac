package app.onboarding

import app.wizard.WizardStep

/**
 * The steps after the data source step: the default flow (data source 1) logs in to the Google
 * accounts, starting at the currency step; the alternate flow (data source 2) fills demo data.
 */
object OnboardingFlows {
    @JvmField
    val defaultFlow: Lazy<WizardStep> = lazy { OnboardingStepFactory.factory4.createItem() }

    @JvmField
    val alternateFlow: Lazy<WizardStep> = lazy { OnboardingStepFactory.factory11.createItem() }
}
