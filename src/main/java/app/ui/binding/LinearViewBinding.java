/*
 * Wraps one LinearLayout as a Widget.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import app.dashboard.widgets.FragmentDashboardBinder;

import ui.Widget;

public final class LinearViewBinding implements Widget {
    public final LinearLayout linearLayout;

    public LinearViewBinding(LinearLayout linearLayout) {
        this.linearLayout = linearLayout;
    }

    /** Binds the dashboard's layout (fragment_dashboard). */
    public static LinearViewBinding bind(View view) {
        // Delegates the lookup to FragmentDashboardBinder.BINDER and casts its result, so any
        // other returned type throws ClassCastException here.
        return (LinearViewBinding) FragmentDashboardBinder.BINDER.transform(view);
    }

}
