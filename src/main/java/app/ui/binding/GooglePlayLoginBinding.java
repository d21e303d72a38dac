package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import app.onboarding.GooglePlayLoginBindingFunction;

import com.google.android.material.textfield.TextInputEditText;

import net.garvotec.android.commons.uilib.wizard.WizardPageLayout;

import ui.Widget;

/**
 * The Google Play login page: login button, bucket id field, scroll view, error text and the page
 * layout.
 */
public final class GooglePlayLoginBinding implements Widget {
    public final Button btnLogin;
    public final TextInputEditText etClientId;
    public final ScrollView scrollView;
    public final TextView tvCloudStorageLoginError;
    public final WizardPageLayout rootView;

    /**
     * Unlike SubscriptionsBinding, the root view comes last in the argument list.
     */
    public GooglePlayLoginBinding(Button btnLogin, TextInputEditText etClientId, ScrollView scrollView, TextView tvCloudStorageLoginError, WizardPageLayout rootView) {
        this.btnLogin = btnLogin;
        this.etClientId = etClientId;
        this.scrollView = scrollView;
        this.tvCloudStorageLoginError = tvCloudStorageLoginError;
        this.rootView = rootView;
    }

    /** Binds the Google Play login page's layout (fragment_ob_google_play_account_login). */
    public static GooglePlayLoginBinding bind(View view) {
        // GooglePlayLoginBindingFunction builds the binding; the cast throws ClassCastException if
        // it returns anything else.
        return (GooglePlayLoginBinding) GooglePlayLoginBindingFunction.INSTANCE.invoke(view);
    }
}
