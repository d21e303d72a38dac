/*
 * Check-change listener for the two data-source radio buttons: switching_field 0 stands for value
 * 1, and any other field stands for value 2. On a check it stores that value in selectedDataSource
 * and then sets the view model's flow from Companion.flowFor for the same value.
 */
package app.onboarding;

import android.widget.CompoundButton;

import com.google.android.gms.internal.play_billing.i1_2;

public final class ModeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int switching_field;
    public final OnboardingViewModel2 viewModel;

    public ModeCheckListener(OnboardingViewModel2 dataSourceSelectionViewModel, int i) {
        this.switching_field = i;
        this.viewModel = dataSourceSelectionViewModel;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.switching_field) {
            case 0:
                i1_2.q(this.viewModel, "$viewModel");
                // Unchecks are ignored, so the false event from the button being cleared leaves
                // the stored value alone.
                if (isChecked) {
                    this.viewModel.selectedDataSource.setValue(1);
                    this.viewModel.setDataSourceFlow(OnboardingViewModel2.Companion.flowFor(1));
                    return;
                }
                return;
            default:
                i1_2.q(this.viewModel, "$viewModel");
                if (isChecked) {
                    this.viewModel.selectedDataSource.setValue(2);
                    this.viewModel.setDataSourceFlow(OnboardingViewModel2.Companion.flowFor(2));
                    return;
                }
                return;
        }
    }
}
