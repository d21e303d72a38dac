/*
 * Runs the currency step of the wizard. It fills a spinner with Currencies.currencies and sends
 * selections to SelectionListener. It looks up OnboardingViewModel2 itself and observes
 * accountsError, which the view model seeds with the stored currency code, and dataSourceLoaded
 * through CurrencySpinnerHandler.
 */
package app.onboarding

import android.os.Bundle
import android.view.View
import billing.Currencies
import extensions.FragmentExtensions
import livedata.DeltaCalculator
import net.garvotec.android.apps.myandroidearnings.R
import app.ui.binding.SpinnerBinding as FragmentObCurrencySelectionBinding
import app.ui.controls.SelectionListener
import viewmodel.ViewModelLookup
import app.wizard.BaseWizardFragment as WizardStepFragment

class CurrencySelectionFragment : WizardStepFragment(R.layout.fragment_onboarding_currency_chooser) {
    /**
     * lateinit, and set only at the end of onViewCreated. Reading it before that throws.
     */
    lateinit var viewModel: OnboardingViewModel2
    private val argumentsBundle = Bundle()
    val binding: FragmentObCurrencySelectionBinding by FragmentExtensions.viewBinding(this, FragmentObCurrencySelectionBinding::bind)

    override fun getStateBundle(): Bundle {
        return this.argumentsBundle
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.spinner.adapter = SelectionAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, Currencies.currencies)
        binding.spinner.onItemSelectedListener = SelectionListener(2, this)
        val viewLifecycleOwner = viewLifecycleOwner
        val vm = ViewModelLookup.get(this, OnboardingViewModel2::class.java, null) as OnboardingViewModel2

        // Both handlers are bound to the view's lifecycle, so they stop when the view is
        // destroyed.
        DeltaCalculator.observeChanges(vm.accountsError, viewLifecycleOwner, CurrencySpinnerHandler(this, 0))
        DeltaCalculator.observeChanges(vm.dataSourceLoaded, viewLifecycleOwner, CurrencySpinnerHandler(this, 1))
        viewModel = vm
    }
}
