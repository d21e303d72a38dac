/*
 * Holds a TextView and a WizardPageLayout as one Widget, each stored as passed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.onboarding.DoneBinder;

import net.garvotec.android.commons.uilib.wizard.WizardPageLayout;

import ui.Widget;

public final class WizardTextBinding implements Widget {
    public final TextView textView;
    public final WizardPageLayout pageLayout;

    public WizardTextBinding(TextView textView, WizardPageLayout pageLayout) {
        this.textView = textView;
        this.pageLayout = pageLayout;
    }

    /** Binds the done page's layout (fragment_ob_done). */
    public static WizardTextBinding bind(View view) {
        // Delegates to DoneBinder.doneBinder and casts the result, so another returned type throws
        // ClassCastException.
        return (WizardTextBinding) DoneBinder.doneBinder.invoke(view);
    }

}
