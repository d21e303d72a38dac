/*
 * Wraps one Spinner as a Widget.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Spinner;

import app.onboarding.CurrencySpinnerBinder;

import ui.Widget;

public final class SpinnerBinding implements Widget {
    public final Spinner spinner;

    public SpinnerBinding(Spinner spinner) {
        this.spinner = spinner;
    }

    /** Binds the currency page's layout (fragment_onboarding_currency_chooser). */
    public static SpinnerBinding bind(View view) {
        // Delegates to CurrencySpinnerBinder.currencySpinnerBinder and casts what it returns;
        // another type throws ClassCastException.
        return (SpinnerBinding) CurrencySpinnerBinder.currencySpinnerBinder.invoke(view);
    }
}
