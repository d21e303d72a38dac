/*
 * Runs the AdMob login step of the onboarding wizard. The base class looks up the shared
 * OnboardingViewModel2 and calls bindViewModel, which links four view-model values to
 * AdMobLoginHandler instances and the page button to a FragmentClickListener. When the user
 * confirms the AdMob logout dialog, the answer comes back through onOptionChosen, which asks the
 * view model to open the account picker.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import extensions.FragmentExtensions
import listeners.FragmentClickListener
import livedata.DeltaCalculator
import net.garvotec.android.apps.myandroidearnings.R
import app.ui.binding.WizardButtonBinding as FragmentObAdmobLoginBinding

class AdMobLoginFragment : BaseOnboardingFragment(R.layout.fragment_onboarding_admob_login) {
    val binding: FragmentObAdmobLoginBinding by FragmentExtensions.viewBinding(this, FragmentObAdmobLoginBinding::bind)
    private val argumentsBundle = Bundle()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_onboarding_admob_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity()
        FragmentExtensions.refresh()
    }

    override fun onOptionChosen(resId: Int) {
        // Code 3 is the target code that chooseAccount gives the AdMob logout dialog. Code 2, the
        // Google Play one, does nothing here.
        if (resId == 3) {
            viewModel.startAccountPicker(LoginProvider.ADMOB)
        }
    }

    override fun getStateBundle(): Bundle = argumentsBundle

    override fun bindViewModel(viewModel: OnboardingViewModel2, lifecycleOwner: LifecycleOwner, view: View) {
        super.bindViewModel(viewModel, lifecycleOwner, view)
        // The two status values go through DeltaCalculator.observeChanges, while the two event
        // values are observed directly.
        DeltaCalculator.observeChanges(viewModel.accountSelected, lifecycleOwner, AdMobLoginHandler(this, 0))
        val validationObserver = AdMobLoginHandler(this, 1)
        viewModel.adMobValidationEvent.observe(lifecycleOwner) { validationObserver(it) }
        DeltaCalculator.observeChanges(viewModel.adMobStatus, lifecycleOwner, AdMobLoginHandler(this, 2))
        val statusObserver = AdMobLoginHandler(this, 3)
        viewModel.sourceSelectionStatus.observe(lifecycleOwner) { statusObserver(it) }
        binding.button.setOnClickListener(FragmentClickListener(viewModel, 2, this))
    }
}
