/*
 * Wraps a ProgressBar and a TextView as one Widget, each stored as passed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.onboarding.DummyDataBindingFunction;

import ui.Widget;

public final class ProgressTextBinding implements Widget {
    public final ProgressBar progressBar;
    public final TextView textView;

    public ProgressTextBinding(ProgressBar progressBar, TextView textView) {
        this.progressBar = progressBar;
        this.textView = textView;
    }

    /** Binds the demo data page's layout (fragment_ob_dummy_data). */
    public static ProgressTextBinding bind(View view) {
        // Delegates to DummyDataBindingFunction.INSTANCE and casts what it returns; any result
        // that is not a ProgressTextBinding throws ClassCastException.
        return (ProgressTextBinding) DummyDataBindingFunction.INSTANCE.invoke(view);
    }
}
