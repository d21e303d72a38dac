/*
 * Holds two RadioButtons as one Widget, the first constructor argument as firstButton and the
 * second as secondButton.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;

import app.onboarding.DataSourceBinder;

import ui.Widget;

public final class RadioPairBinding implements Widget {
    public final RadioButton firstButton;
    public final RadioButton secondButton;

    public RadioPairBinding(RadioButton radioButton, RadioButton radioButton2) {
        this.firstButton = radioButton;
        this.secondButton = radioButton2;
    }

    /** Binds the data source page's layout (fragment_onboarding_data_source). */
    public static RadioPairBinding bind(View view) {
        // Delegates to DataSourceBinder.dataSourceBinder and casts the result, throwing
        // ClassCastException for any other type.
        return (RadioPairBinding) DataSourceBinder.dataSourceBinder.invoke(view);
    }
}
