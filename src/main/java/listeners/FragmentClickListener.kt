package listeners

import android.view.View
import app.onboarding.BaseOnboardingFragment
import app.onboarding.LoginProvider
import app.onboarding.OnboardingViewModel2

/**
 * Click listener of a wizard page's button (kind 2: the AdMob login page's login button, which logs
 * in or out of AdMob).
 */
class FragmentClickListener(val viewModel: OnboardingViewModel2, val kind: Int, val fragment: BaseOnboardingFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Every click goes to the fragment's account choice for AdMob.
        fragment.chooseAccount(LoginProvider.ADMOB)
    }
}
