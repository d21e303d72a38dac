package app.onboarding

import android.os.Bundle
import android.view.View
import app.ui.actions.MultiActionLambda
import app.ui.binding.bind
import app.wizard.WizardPageFragment
import net.garvotec.android.apps.myandroidearnings.databinding.FragmentObDeleteAllDataBinding

/**
 * For first run user flow shows the delete-all-data screen and observes the view model's loading state.
 *
 */
class ObDeleteAllDataFragment : WizardPageFragment(2131492952) {

    private val binding by bind<FragmentObDeleteAllDataBinding>(FragmentObDeleteAllDataBinding::bind)

    override fun getDefaultArguments(): Bundle {
        return Bundle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Gets the view model through s4.G_2.m with this fragment as owner, so it outlives view
        // recreation.
        val viewModel = s4.G_2.m(this, OnboardingViewModel::class.java, null) as OnboardingViewModel
        // Observes loading only while the view exists, since viewLifecycleOwner stops delivery
        // after onDestroyView.
        l0.a_2.j(
            viewModel.loading,
            viewLifecycleOwner,
            MultiActionLambda(6, this)
        )
    }
}
