/*
 * Shows the last onboarding page. Its title and text depend on whether either data source is
 * logged in, and the page reports itself ready under that same check. The view and isReady each
 * run the check on their own, so each reflects the login state at the moment it is called.
 */
package app.onboarding

import android.os.Bundle
import android.view.View
import app.login.DataSourceLogins
import util.viewBinding as bind
import app.wizard.BaseWizardFragment as WizardPageFragment
import app.ui.binding.WizardTextBinding as FragmentObDoneBinding

/**
 * For first run user flow shows an screen just informing about completion.
 *
 */
class ObDoneFragment : WizardPageFragment(layoutId = 2131492953) {

    val binding by bind<FragmentObDoneBinding>(FragmentObDoneBinding::bind)

    /**
     * The same empty Bundle is returned on every call to getStateBundle.
     */
    private val defaultArguments = Bundle()

    override fun getStateBundle(): Bundle {
        return defaultArguments
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // One logged-in source is enough. With neither, the page tells the user to go back and log
        // in.
        if (DataSourceLogins.isFirstSourceLoggedIn() || DataSourceLogins.isSecondSourceLoggedIn()) {
            binding.pageLayout.setTitle("Done")
            binding.textView.text = "Everything is done. Enjoy the app. And don't forget to provide feedback if you miss some feature!"
        } else {
            binding.pageLayout.setTitle("Configuration not finished")
            binding.textView.text = "You probably selected that you will login with your Google account but you didn't login! Please use Previous button and login at least to one of data sources."
        }
    }

    /**
     * Returns true exactly when onViewCreated would show the completion text.
     */
    override fun isReady(): Boolean {
        return DataSourceLogins.isFirstSourceLoggedIn() || DataSourceLogins.isSecondSourceLoggedIn()
    }
}
