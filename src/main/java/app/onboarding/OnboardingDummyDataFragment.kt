package app.onboarding

import android.os.Bundle
import android.view.View
import databinding.FragmentObDummyDataBinding
import livedata.observeChanges
import util.viewBinding
import viewmodel.obtainViewModel
import wizard.WizardPageFragment

/**
 * Onboarding page showing dummy data.
 */
class OnboardingDummyDataFragment : WizardPageFragment(2131492954) {
    private val binding by viewBinding(FragmentObDummyDataBinding::bind)

    private lateinit var viewModel: OnboardingViewModel

    /**
     * The page bundle is never filled, so the wizard always receives an empty bundle from this
     * page.
     */
    private val bundle = Bundle()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Resolved here rather than at construction because the view model needs the fragment
        // attached.
        viewModel = obtainViewModel(this, OnboardingViewModel::class.java, null)

        // Only an explicit true shows the bar; false or null hides it.
        viewModel.loading.observeChanges(viewLifecycleOwner) { binding.progressBar.visibility = if (it == true) View.VISIBLE else View.GONE }
        viewModel.progress.observeChanges(viewLifecycleOwner) { binding.progressText.text = it }
    }

    override fun getPageBundle(): Bundle = bundle
}
