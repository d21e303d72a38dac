package app.onboarding;

import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;
import views.ViewVisibility;
import wizard.LoginStatus;

import com.google.android.gms.internal.play_billing.i1_2;

/**
 * One lambda class serves several observers; switching_field picks the role: 0 shows an error
 * text, 1 opens the account chooser, 2 sets the button label, any other value drives loading
 * state.
 */
public final class AdMobLoginHandler extends Lambda<Object> implements Function1 {
    public final AdMobLoginFragment viewModel;
    public final int switching_field;

    public AdMobLoginHandler(AdMobLoginFragment viewModel, int i) {
        super(1);
        this.switching_field = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p0) {
        Unit unit = Unit.INSTANCE;
        switch (this.switching_field) {
            case 0:
                String str = (String) p0;
                i1_2.q(str, "it");
                KProperty[] kPropertyArr = AdMobLoginFragment.$$delegatedProperties;
                TextView textView = this.viewModel.getBinding().tvAdSenseLoginError;
                i1_2.p(textView, "tvAdSenseLoginError");
                // The error view is hidden when the text is blank and shown otherwise.
                ViewVisibility.setVisible(textView, !A5.k_2.i0(str));
                if (!A5.k_2.i0(str)) {
                    // The error text is rendered as HTML, so markup in it is shown formatted.
                    this.viewModel.getBinding().tvAdSenseLoginError.setText(HtmlCompat.fromHtml(str, 63));
                }
                return unit;
            case 1:
                onStatusChanged((LoginProvider) p0);
                return unit;
            case 2:
                boolean booleanValue = ((Boolean) p0).booleanValue();
                KProperty[] kPropertyArr2 = AdMobLoginFragment.$$delegatedProperties;
                this.viewModel.getBinding().button.setText(booleanValue ? "Logout" : "Login to AdMob API");
                return unit;
            default:
                onStatusChanged((LoginProvider) p0);
                return unit;
        }
    }

    public final void onStatusChanged(LoginProvider loginProvider) {
        switch (this.switching_field) {
            case 1:
                i1_2.q(loginProvider, "it");
                // The account chooser opens only once the fragment's E is at least 7; below that
                // the change is ignored.
                if (this.viewModel.E >= 7) {
                    this.viewModel.launchAccountChooser(loginProvider);
                    return;
                }
                return;
            default:
                // Only the ADMOB provider counts as loading; any other value marks the status OK
                // and stops the spinner.
                boolean isLoading = loginProvider == LoginProvider.ADMOB;
                LoginStatus status = isLoading ? LoginStatus.WORKING : LoginStatus.OK;
                KProperty[] kPropertyArr = AdMobLoginFragment.$$delegatedProperties;
                this.viewModel.updateStatus(status);
                this.viewModel.getBinding().pageLayout.setLoading(isLoading);
                return;
        }
    }
}
