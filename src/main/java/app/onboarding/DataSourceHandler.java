/*
 * Observer function for the data-source page, where switching_field selects one of two jobs. Mode
 * 0 mirrors a selected value onto the two radio buttons, and any other mode takes a Unit event and
 * tells the hosting activity to commit.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;
import app.wizard.DataSourceCallback;

import com.google.android.gms.internal.play_billing.i1_2;

public final class DataSourceHandler extends Lambda<Object> implements Function1<Object, Object> {
    public final DataSourceSelectionFragment viewModel;
    public final int switching_field;

    public DataSourceHandler(DataSourceSelectionFragment dataSourceSelectionFragment, int i) {
        super(1);
        this.switching_field = i;
        this.viewModel = dataSourceSelectionFragment;
    }

    @Override
    public final Object invoke(Object p0) {
        Unit unit = Unit.INSTANCE;
        switch (this.switching_field) {
            case 0:
                Integer num = (Integer) p0;
                // Value 1 checks only the first button and 2 only the second; null or any other
                // number unchecks both.
                this.viewModel.getBinding().firstButton.setChecked(num != null && num.intValue() == 1);
                this.viewModel.getBinding().secondButton.setChecked(num != null && num.intValue() == 2);
                return unit;
            default:
                i1_2.q((Unit) p0, "it");
                ((DataSourceCallback) this.viewModel.requireActivity()).commit();
                return unit;
        }
    }
}
