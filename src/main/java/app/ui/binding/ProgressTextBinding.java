package app.ui.binding;

import android.widget.ProgressBar;
import android.widget.TextView;

import ui.Widget;

/**
 * A progress bar paired with a text view.
 */
public final class ProgressTextBinding implements Widget {
    public final ProgressBar progressBar;
    public final TextView textView;

    public ProgressTextBinding(ProgressBar progressBar, TextView textView) {
        this.progressBar = progressBar;
        this.textView = textView;
    }

}
