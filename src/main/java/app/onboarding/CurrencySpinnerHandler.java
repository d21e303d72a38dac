/*
 * Observer function for the currency page, with switching_field picking one of two jobs. Mode 0
 * takes a currency code and moves the spinner selection to that code's position in
 * Currencies.currencies, so the spinner's items are expected in that same order. Any other mode
 * takes a Boolean and enables or disables the spinner.
 */
package app.onboarding;

import android.widget.AdapterView;
import android.widget.Spinner;

import billing.CurrencyInfo;
import billing.Currencies;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

import com.google.android.gms.internal.play_billing.i1_2;

import java.util.Iterator;

public final class CurrencySpinnerHandler extends Lambda<Object> implements Function1<Object, Object> {
    public final CurrencySelectionFragment viewModel;
    public final int switching_field;

    public CurrencySpinnerHandler(CurrencySelectionFragment viewModel, int i) {
        super(1);
        this.switching_field = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p0) {
        Unit unit = Unit.INSTANCE;
        switch (this.switching_field) {
            case 0:
                String str = (String) p0;
                i1_2.q(str, "currencyCode");
                AdapterView adapterView = this.viewModel.getBinding().spinner;
                Iterator iterator = Currencies.currencies.iterator();
                // index of the currency with this code, -1 when absent
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    // Linear scan comparing codes. For example, a code held by the third entry
                    // stops the loop with index 2, and a code not in the list ends the loop with
                    // -1, which is passed to setSelection unchanged.
                    if (i1_2.h(((CurrencyInfo) iterator.next()).currencyCode, str)) {
                        break;
                    }
                    index++;
                }
                adapterView.setSelection(index);
                return unit;
            default:
                boolean booleanValue = ((Boolean) p0).booleanValue();
                Spinner spinner = this.viewModel.getBinding().spinner;
                if (spinner != null) {
                    // true enables the spinner and false disables it; if getBinding returns no
                    // spinner, nothing changes.
                    spinner.setEnabled(booleanValue);
                    return unit;
                }
                return unit;
        }
    }
}
