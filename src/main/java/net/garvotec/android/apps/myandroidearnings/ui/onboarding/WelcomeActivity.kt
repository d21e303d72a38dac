package net.garvotec.android.apps.myandroidearnings.ui.onboarding

import android.os.Bundle
import intro.EditTextOwner
import intro.WidgetData
import app.onboarding.OnboardingPages

class WelcomeActivity : EditTextOwner(false, true, 3) {

    lateinit var screen: WidgetData

    override fun onCreate(savedInstanceState: Bundle?) {
        // The screen is chosen before super.onCreate so the base class sees it set; the intro
        // extra defaults to true, so a missing extra shows the currency page.
        screen = if (intent.getBooleanExtra(
                "WelcomeActivity.extra.showIntroScreen",
                true
            )
        ) OnboardingPages.currencyPage.value else OnboardingPages.adMobLoginPage.value
        super.onCreate(savedInstanceState)
    }
}
