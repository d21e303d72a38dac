package app.ui.binding;

import android.widget.TextView;

import ui.Widget;

/**
 * Wraps a single TextView.
 */
public final class SingleTextBinding implements Widget {
    public final TextView textView;

    public SingleTextBinding(TextView textView) {
        this.textView = textView;
    }

}
