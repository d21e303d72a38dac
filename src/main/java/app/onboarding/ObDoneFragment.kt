package app.onboarding

import android.os.Bundle
import android.view.View
import app.login.DataSourceLogins
import app.ui.binding.bind
import app.wizard.WizardPageFragment
import net.garvotec.android.apps.myandroidearnings.databinding.FragmentObDoneBinding

/**
 * For first run user flow shows an screen just informing about completion.
 *
 */
class ObDoneFragment : WizardPageFragment(layout = 2131492953) {

    val binding by bind<FragmentObDoneBinding>(FragmentObDoneBinding::bind)

    /**
     * One Bundle is made per fragment and returned on every call, unlike a fresh Bundle each time.
     */
    private val defaultArguments = Bundle()

    override fun getDefaultArguments(): Bundle {
        return defaultArguments
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Either data source being logged in counts as finished; the text shown must match
        // isConfigured.
        if (DataSourceLogins.isFirstSourceLoggedIn() || DataSourceLogins.isSecondSourceLoggedIn()) {
            binding.header.setTitle("Done")
            binding.message.text = "Everything is done. Enjoy the app. And don't forget to provide feedback if you miss some feature!"
        } else {
            binding.header.setTitle("Configuration not finished")
            binding.message.text = "You probably selected that you will login with your Google account but you didn't login! Please use Previous button and login at least to one of data sources."
        }
    }

    /**
     * Uses the same rule as the message above, so the page reports configured exactly when it
     * shows "Done".
     */
    override fun isConfigured(): Boolean {
        return DataSourceLogins.isFirstSourceLoggedIn() || DataSourceLogins.isSecondSourceLoggedIn()
    }
}
