package app.onboarding

import app.wizard.WizardStep

/**
 * The steps after the data source step: the default flow (no source yet, or source 1, demo data)
 * fills demo data; the alternate flow (source 2) logs in to the Google accounts, starting at the
 * currency step.
 */
object OnboardingFlows {
    /**
     * Each flow's first step is made once, on first use, and that same step is reused afterwards.
     */
    @JvmField
    val defaultFlow: Lazy<WizardStep> = lazy { OnboardingStepFactory.factory11.createItem() }

    @JvmField
    val alternateFlow: Lazy<WizardStep> = lazy { OnboardingStepFactory.factory4.createItem() }
}
