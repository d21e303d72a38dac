package app.ui.binding;

import android.widget.Spinner;

import ui.Widget;

/**
 * Wraps a single Spinner.
 */
public final class SpinnerBinding implements Widget {
    public final Spinner spinner;

    public SpinnerBinding(Spinner spinner) {
        this.spinner = spinner;
    }

}
