package app.ui.binding;

import android.widget.RadioButton;

import ui.Widget;

/**
 * Two radio buttons, kept in constructor order.
 */
public final class RadioPairBinding implements Widget {
    public final RadioButton firstButton;
    public final RadioButton secondButton;

    public RadioPairBinding(RadioButton radioButton, RadioButton radioButton2) {
        this.firstButton = radioButton;
        this.secondButton = radioButton2;
    }

}
