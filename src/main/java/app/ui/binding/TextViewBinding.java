/*
 * Wraps one TextView as a Widget, stored as passed with no lookup.
 */
package app.ui.binding;

import android.widget.TextView;

import ui.Widget;

public final class TextViewBinding implements Widget {
    public final TextView textView;

    public TextViewBinding(TextView textView) {
        this.textView = textView;
    }

}
