/*
 * First onboarding page. It sets an analytics user property when its view is created, fills the
 * text view with linked text, and opens the privacy info screen when that text is tapped. It keeps
 * no page state beyond an empty bundle.
 */
package app.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.function.EntryWriter
import com.google.firebase.analytics.FirebaseAnalytics
import app.ui.binding.SingleTextBinding as FragmentObIntroBinding
import net.garvotec.android.apps.myandroidearnings.ui.privacy.PrivacyInfoActivity
import util.viewBinding
import app.wizard.BaseWizardFragment as WizardPageFragment

/**
 * Onboarding intro page with a privacy policy link.
 */
class OnboardingIntroFragment : WizardPageFragment(2131492956) {
    private val binding by viewBinding(FragmentObIntroBinding::bind)

    private val bundle = Bundle()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs before the superclass inflates the layout, each time the view is created.
        FirebaseAnalytics.getInstance(requireContext()).setUserProperty("earcat", "0")
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        EntryWriter.setLinkedText(binding.textView, 2131951828, mapOf("PRIVACY_POLICY" to "privacy policy")) { }
        // The whole text view is clickable, not only the linked span.
        binding.textView.setOnClickListener { onLinkClicked() }
    }

    override fun getStateBundle(): Bundle = bundle

    private fun onLinkClicked() {
        startActivity(Intent(requireContext(), PrivacyInfoActivity::class.java))
    }
}
