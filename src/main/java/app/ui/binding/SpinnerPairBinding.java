/*
 * Holds two CheckBoxes and two MultiSelectSpinners as one Widget, stored in argument order as
 * firstCheckBox, secondCheckBox, firstSpinner and secondSpinner, with no null checks or lookup of
 * its own.
 */
package app.ui.binding;

import android.widget.CheckBox;

import net.garvotec.android.commons.uilib.view.multiselectspinner.MultiSelectSpinner;

import ui.Widget;

public final class SpinnerPairBinding implements Widget {
    public final CheckBox firstCheckBox;
    public final CheckBox secondCheckBox;
    public final MultiSelectSpinner firstSpinner;
    public final MultiSelectSpinner secondSpinner;

    public SpinnerPairBinding(CheckBox checkBox, CheckBox checkBox2, MultiSelectSpinner multiSelectSpinner, MultiSelectSpinner multiSelectSpinner2) {
        this.firstCheckBox = checkBox;
        this.secondCheckBox = checkBox2;
        this.firstSpinner = multiSelectSpinner;
        this.secondSpinner = multiSelectSpinner2;
    }

}
