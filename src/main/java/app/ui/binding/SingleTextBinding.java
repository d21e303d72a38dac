/*
 * Wraps one TextView as a Widget.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.onboarding.IntroBindingFunction;

import ui.Widget;

public final class SingleTextBinding implements Widget {
    public final TextView textView;

    public SingleTextBinding(TextView textView) {
        this.textView = textView;
    }

    /** Binds the intro page's layout (fragment_ob_intro). */
    public static SingleTextBinding bind(View view) {
        // Delegates to IntroBindingFunction.INSTANCE and casts the result, so any other type
        // throws ClassCastException.
        return (SingleTextBinding) IntroBindingFunction.INSTANCE.invoke(view);
    }

}
