/*
 * Holds a Button, a TextView and a WizardPageLayout as one Widget, each stored as passed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import net.garvotec.android.commons.uilib.wizard.WizardPageLayout;

import app.onboarding.AdMobLoginBinder;

import ui.Widget;

public final class WizardButtonBinding implements Widget {
    public final Button button;
    public final TextView textView;
    public final WizardPageLayout pageLayout;

    public WizardButtonBinding(Button button, TextView textView, WizardPageLayout pageLayout) {
        this.button = button;
        this.textView = textView;
        this.pageLayout = pageLayout;
    }

    /** Binds the AdMob login page's layout (fragment_onboarding_admob_login). */
    public static WizardButtonBinding bind(View view) {
        // Delegates the lookup to a shared binder object and casts its result, so any other type
        // throws ClassCastException; the binder, not this class, finds the views.
        return (WizardButtonBinding) AdMobLoginBinder.adMobLoginBinder.invoke(view);
    }
}
