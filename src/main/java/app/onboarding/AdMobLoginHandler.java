/*
 * One function class serves several observers of the login page, and switching_field, fixed at
 * construction, chooses the behaviour. Mode 0 shows or hides the error text for a string, and mode
 * 2 relabels the button from a Boolean. Mode 1 and every other value pass a LoginProvider to
 * onStatusChanged, which branches on the same field again: mode 1 opens the account chooser, and
 * other modes update the page state and the loading indicator.
 */
package app.onboarding;

import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import androidx.lifecycle.Lifecycle;
import app.billing2.GoogleAccountAuthorizer;
import app.wizard.PageState;

import com.google.android.gms.internal.play_billing.i1_2;

public final class AdMobLoginHandler extends Lambda<Object> implements Function1<Object, Object> {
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
                TextView textView = this.viewModel.getBinding().textView;
                i1_2.p(textView, "tvAdSenseLoginError");
                GoogleAccountAuthorizer.setVisible(textView, !StringsKt.isBlank(str));
                if (!StringsKt.isBlank(str)) {
                    // Only non-blank text is parsed as HTML with flags 63; blank input just hides
                    // the view and leaves its old text in place.
                    this.viewModel.getBinding().textView.setText(HtmlCompat.fromHtml(str, 63));
                }
                return unit;
            case 1:
                onStatusChanged((LoginProvider) p0);
                return unit;
            case 2:
                boolean booleanValue = ((Boolean) p0).booleanValue();
                // true is treated as logged in, so the button then offers logout.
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
                // The account chooser opens only once the fragment is resumed; before that the
                // change is ignored.
                if (this.viewModel.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    this.viewModel.launchAccountChooser(loginProvider);
                    return;
                }
                return;
            default:
                // The comparison uses ==, so LoginProvider.ADMOB gives WORKING and a loading page,
                // while any other provider, null included, gives OK. pushState runs before
                // setLoading.
                boolean isLoading = loginProvider == LoginProvider.ADMOB;
                PageState status = isLoading ? PageState.WORKING : PageState.OK;
                this.viewModel.pushState(status);
                this.viewModel.getBinding().pageLayout.setLoading(isLoading);
                return;
        }
    }
}
