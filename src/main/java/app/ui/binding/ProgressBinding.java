package app.ui.binding;

import android.widget.ProgressBar;

import ui.Widget;

/**
 * Wraps a single ProgressBar.
 */
public final class ProgressBinding implements Widget {
    public final ProgressBar progressBar;

    public ProgressBinding(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

}
