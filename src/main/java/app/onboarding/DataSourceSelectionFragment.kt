/*
 * Runs the data source step. Two buttons feed ModeCheckListener, which updates selectedDataSource.
 * When the user tries to leave, canNavigateBack compares the choice with the stored value. If they
 * differ, it asks for confirmation and blocks navigation. Confirmation arrives at
 * onOptionChosen(1), which builds a new WizardFlow for the choice, stores the value and fires
 * dataSourceEvent, which DataSourceHandler observes.
 */
package app.onboarding

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.dialog.ConfirmDialogFragment as ConfirmDialog
import app.dialog.ConfirmDialogBuilder
import extensions.FragmentExtensions
import livedata.DeltaCalculator
import net.garvotec.android.apps.myandroidearnings.R
import app.ui.binding.RadioPairBinding as FragmentObSelectDataSourceSelectionBinding
import app.settings2.AppConstants
import steps.StepSupplier
import app.wizard.BackNavigationGuard
import app.wizard.WizardStep as WizardFlow

class DataSourceSelectionFragment : BaseOnboardingFragment(R.layout.fragment_onboarding_data_source), BackNavigationGuard {
    val binding: FragmentObSelectDataSourceSelectionBinding by FragmentExtensions.viewBinding(this, FragmentObSelectDataSourceSelectionBinding::bind)
    private val argumentsBundle = Bundle()

    override fun onOptionChosen(resId: Int) {
        // Code 1 is the target code that canNavigateBack gives its confirmation dialog.
        if (resId == 1) {
            val currentViewModel = viewModel
            val value = currentViewModel.selectedDataSource.value ?: throw IllegalArgumentException("Required value was null.")
            // Assigning dataSourceFlow also updates DataSourceRegistry.selectedFlow, through the
            // view model's setter.
            currentViewModel.dataSourceFlow = WizardFlow(
                FragmentFactory.factory1,
                StepSupplier(currentViewModel, value, 1),
                null
            )
            // !! throws if no preference key is registered for key_data_source.
            val first = AppConstants.keyNames[R.string.key_data_source]!!
            // The in-memory cache is updated along with the shared preferences, so getInt
            // sees the new value immediately, before apply() finishes writing.
            AppConstants.defaults.put(R.string.key_data_source, value)
            AppConstants.sharedPreferencesInstance.edit().putInt(first, value).apply()
            // setValue needs the main thread. The event fires only after the flow and the stored
            // value are updated.
            currentViewModel.dataSourceEvent.setValue(Unit)
        }
    }

    override fun getStateBundle(): Bundle {
        return this.argumentsBundle
    }

    override fun canNavigateBack(): Boolean {
        // AppConstants.getInt() is also the value selectedDataSource starts from. For example,
        // stored 0 and chosen 1 shows the dialog and returns false, while an unchanged choice
        // returns true.
        val b = AppConstants.getInt()
        val value = viewModel.selectedDataSource.value ?: throw IllegalArgumentException("Required value was null.")
        if (b != value) {
            val qMessage = "You are changing data source. All your existing data will be removed. Are you sure?"
            val qNegative = android.R.string.cancel
            val targetFragment = this
            val builder = ConfirmDialogBuilder().apply {
                message = qMessage
                positiveRes = android.R.string.ok
                negativeRes = qNegative
                setTargetFragment(1, targetFragment)
            }

            builder.show(parentFragmentManager, ConfirmDialog.DEFAULT_TAG)
            // Returning false keeps the user on this page while the dialog is open.
            return false
        }
        return true
    }

    override fun bindViewModel(viewModel: OnboardingViewModel2, lifecycleOwner: LifecycleOwner, view: View) {
        super.bindViewModel(viewModel, lifecycleOwner, view)
        DeltaCalculator.observeChanges(viewModel.selectedDataSource, lifecycleOwner, DataSourceHandler(this, 0))
        val eventObserver = DataSourceHandler(this, 1)
        viewModel.dataSourceEvent.observe(lifecycleOwner) { eventObserver(it) }
        binding.firstButton.setOnCheckedChangeListener(ModeCheckListener(viewModel, 0))
        binding.secondButton.setOnCheckedChangeListener(ModeCheckListener(viewModel, 1))
    }
}
