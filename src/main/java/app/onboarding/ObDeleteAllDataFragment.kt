package app.onboarding

import android.os.Bundle
import android.view.View
import app.ui.actions.MultiActionLambda
import livedata.DeltaCalculator
import util.viewBinding as bind
import viewmodel.obtainViewModel
import app.wizard.BaseWizardFragment as WizardPageFragment
import app.ui.binding.ProgressBinding as FragmentObDeleteAllDataBinding

/**
 * For first run user flow shows the delete-all-data screen and observes the loading state of the
 * view model that deletes the data.
 *
 */
class ObDeleteAllDataFragment : WizardPageFragment(2131492952) {

    val binding by bind<FragmentObDeleteAllDataBinding>(FragmentObDeleteAllDataBinding::bind)

    override fun getStateBundle(): Bundle {
        return Bundle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Gets the view model with this fragment as owner, so it outlives view recreation.
        val viewModel = obtainViewModel(this, DeleteAllDataViewModel::class.java, null)
        // Observes loading only while the view exists, since viewLifecycleOwner stops delivery
        // after onDestroyView.
        DeltaCalculator.observeChanges(
            viewModel.loading,
            viewLifecycleOwner,
            MultiActionLambda(6, this)
        )
    }
}
