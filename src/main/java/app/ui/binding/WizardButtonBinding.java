package app.ui.binding;

import android.widget.Button;
import android.widget.TextView;

import net.garvotec.android.commons.uilib.wizard.WizardPageLayout;

import ui.Widget;

/**
 * Wizard page layout with one button and one text view.
 */
public final class WizardButtonBinding implements Widget {
    public final Button button;
    public final TextView textView;
    public final WizardPageLayout pageLayout;

    public WizardButtonBinding(Button button, TextView textView, WizardPageLayout pageLayout) {
        this.button = button;
        this.textView = textView;
        this.pageLayout = pageLayout;
    }

}
