package app.ui.binding;

import android.widget.LinearLayout;

import ui.Widget;

/**
 * Wraps a single LinearLayout.
 */
public final class LinearViewBinding implements Widget {
    public final LinearLayout linearLayout;

    public LinearViewBinding(LinearLayout linearLayout) {
        this.linearLayout = linearLayout;
    }

}
