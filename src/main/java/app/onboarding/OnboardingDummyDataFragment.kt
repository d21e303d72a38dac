/*
 * Wizard page that shows progress while onboarding data loads. The view model's loading and
 * progress LiveData drive it through two modes of one observer class.
 */
package app.onboarding

import android.os.Bundle
import android.view.View
import app.ui.binding.ProgressTextBinding as FragmentObDummyDataBinding
import livedata.observeChanges
import util.viewBinding
import viewmodel.obtainViewModel
import app.wizard.BaseWizardFragment as WizardPageFragment

/**
 * Onboarding page showing dummy data.
 */
class OnboardingDummyDataFragment : WizardPageFragment(2131492954) {
    val binding by viewBinding(FragmentObDummyDataBinding::bind)

    private lateinit var viewModel: OnboardingViewModel

    /**
     * Stays empty; the wizard gets this instance as the page state.
     */
    private val bundle = Bundle()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = obtainViewModel(this, OnboardingViewModel::class.java, null)

        // True shows the bar and holds the buttons; false hides it and moves on.
        viewModel.loading.observeChanges(viewLifecycleOwner, OnboardingProgressObserver(this, 0))
        // Mode 1 of the same observer class handles progress values; both observers are bound to
        // viewLifecycleOwner, not to the fragment.
        viewModel.progress.observeChanges(viewLifecycleOwner, OnboardingProgressObserver(this, 1))
    }

    override fun getStateBundle(): Bundle = bundle
}
