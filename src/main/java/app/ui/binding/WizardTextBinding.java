package app.ui.binding;

import android.widget.TextView;

import net.garvotec.android.commons.uilib.wizard.WizardPageLayout;

import ui.Widget;

/**
 * Wizard page layout with one text view.
 */
public final class WizardTextBinding implements Widget {
    public final TextView textView;
    public final WizardPageLayout pageLayout;

    public WizardTextBinding(TextView textView, WizardPageLayout pageLayout) {
        this.textView = textView;
        this.pageLayout = pageLayout;
    }

}
