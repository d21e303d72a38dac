/*
 * Wraps one ProgressBar as a Widget.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import app.onboarding.DeleteAllDataBinder;

import ui.Widget;

public final class ProgressBinding implements Widget {
    public final ProgressBar progressBar;

    public ProgressBinding(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /** Binds the delete-all-data page's layout (fragment_ob_delete_all_data). */
    public static ProgressBinding bind(View view) {
        // The work is done by DeleteAllDataBinder.deleteAllDataBinder, and its result is cast, so
        // another type throws ClassCastException.
        return (ProgressBinding) DeleteAllDataBinder.deleteAllDataBinder.invoke(view);
    }
}
