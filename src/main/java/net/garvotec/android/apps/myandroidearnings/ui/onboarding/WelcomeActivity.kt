package net.garvotec.android.apps.myandroidearnings.ui.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.wizard.EditTextOwner
import app.wizard.WizardStep as WidgetData
import app.onboarding.OnboardingPages

class WelcomeActivity : EditTextOwner(false, true, 3) {

    override lateinit var screen: WidgetData

    override fun onCreate(savedInstanceState: Bundle?) {
        // The screen is chosen before super.onCreate so the base class sees it set; the intro
        // extra defaults to true, so a missing extra shows the intro page.
        screen = if (intent.getBooleanExtra(
                "WelcomeActivity.extra.showIntroScreen",
                true
            )
        ) OnboardingPages.welcomePage.value as WidgetData else OnboardingPages.adMobLoginPage.value as WidgetData
        super.onCreate(savedInstanceState)
    }

    companion object {
        const val EXTRA_SHOW_INTRO_SCREEN = "WelcomeActivity.extra.showIntroScreen"
        const val INTRO_SCREEN_DEFAULT = 1

        /** The welcome wizard, starting at the intro page or (showIntroScreen false) at the AdMob login. */
        @JvmStatic
        fun createIntent(context: Context, showIntroScreen: Boolean): Intent =
            Intent(context, WelcomeActivity::class.java).putExtra(EXTRA_SHOW_INTRO_SCREEN, showIntroScreen)
    }
}
