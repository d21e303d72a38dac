package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.function.EntryWriter
import com.google.firebase.analytics.FirebaseAnalytics
import databinding.FragmentObIntroBinding
import util.viewBinding
import wizard.WizardPageFragment

/**
 * Onboarding intro page with a privacy policy link.
 */
class OnboardingIntroFragment : WizardPageFragment(2131492956) {
    private val binding by viewBinding(FragmentObIntroBinding::bind)

    private val bundle = Bundle()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs before inflation, each time the view is created.
        FirebaseAnalytics.getInstance(requireContext()).setUserProperty("earcat", "0")
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The "PRIVACY_POLICY" placeholder in the string resource is replaced by linked text.
        EntryWriter.setLinkedText(binding.textViewPrivacyPolicy, 2131951828, mapOf("PRIVACY_POLICY" to "privacy policy")) { }
        // The whole text view handles the click, not only the linked span.
        binding.textViewPrivacyPolicy.setOnClickListener { onLinkClicked() }
    }

    override fun getPageBundle(): Bundle = bundle
}
