/*
 * Reacts to values for the Google Play login page, with one behavior per variant, all acting on
 * the same OnboardingGooglePlayLoginFragment and its binding. transform routes each value by
 * variant: 0 and 3 take a String through onText, 1 and 4 or above take a LoginProvider through
 * onMode, and 2 takes a Boolean that switches the button between Logout and login. onText and
 * onMode switch on the variant again, so each of them carries two behaviors.
 */
package app.onboarding;

import android.widget.TextView;

import android.view.View;

import androidx.core.text.HtmlCompat;
import androidx.lifecycle.Lifecycle;

import app.function.Transformer;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.text.StringsKt;
import app.ui.binding.GooglePlayLoginBinding;
import app.wizard.PageState;

import com.google.android.gms.internal.play_billing.i1_2;

import app.billing2.GoogleAccountAuthorizer;

public final class OnboardingObserver extends Lambda<Object> implements Transformer {
    public final int variant;
    public final OnboardingGooglePlayLoginFragment this$0;

    public OnboardingObserver(OnboardingGooglePlayLoginFragment onboardingGooglePlayLoginFragment, int variant) {
        super(1);
        this.variant = variant;
        this.this$0 = onboardingGooglePlayLoginFragment;
    }

    /**
     * Variant 1 opens the account chooser. Variant 4 and above set the page to WORKING while the
     * provider is GOOGLE_PLAY and to OK for any other provider, and pass the same flag to the root
     * layout's setLoading.
     */
    public final void onMode(LoginProvider loginProvider) {
        int variant = this.variant;
        OnboardingGooglePlayLoginFragment onboardingGooglePlayLoginFragment = this.this$0;
        switch (variant) {
            // Ignores provider changes until the fragment is resumed.
            case 1:
                i1_2.q(loginProvider, "it");
                // React only once the fragment has been resumed.
                if (onboardingGooglePlayLoginFragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    onboardingGooglePlayLoginFragment.launchAccountChooser(loginProvider);
                }
                return;
            default:
                boolean working = loginProvider == LoginProvider.GOOGLE_PLAY;
                onboardingGooglePlayLoginFragment.pushState(working ? PageState.WORKING : PageState.OK);
                onboardingGooglePlayLoginFragment.getBinding().rootView.setLoading(working);
                return;
        }
    }

    /**
     * Variant 0 copies a client id string into etClientId; variant 3 shows an error message, or
     * hides the error view when the string is blank.
     */
    public final void onText(String str) {
        int variant = this.variant;
        OnboardingGooglePlayLoginFragment onboardingGooglePlayLoginFragment = this.this$0;
        switch (variant) {
            case 0:
                i1_2.q(str, "it");
                // setText runs only when the field's text differs, so a value that already matches
                // what the field shows leaves the field untouched.
                if (!i1_2.h(String.valueOf(onboardingGooglePlayLoginFragment.getBinding().etClientId.getText()), str)) {
                    onboardingGooglePlayLoginFragment.getBinding().etClientId.setText(str);
                    return;
                }
                return;
            default:
                i1_2.q(str, "it");
                GooglePlayLoginBinding binding3 = onboardingGooglePlayLoginFragment.getBinding();
                TextView textView = binding3.tvCloudStorageLoginError;
                i1_2.p(textView, "tvCloudStorageLoginError");
                boolean blank = StringsKt.isBlank(str);
                // The error view is shown only for a non-blank message; a blank or whitespace-only
                // string hides it and leaves its old text in place.
                GoogleAccountAuthorizer.setVisible(textView, !blank);
                if (!StringsKt.isBlank(str)) {
                    onboardingGooglePlayLoginFragment.getBinding().tvCloudStorageLoginError.setText(HtmlCompat.fromHtml(str, 63));
                    // The scroll to the bottom is queued on the scroll view and runs 300 ms after
                    // the new text is set.
                    onboardingGooglePlayLoginFragment.getBinding().scrollView.postDelayed(() -> onboardingGooglePlayLoginFragment.getBinding().scrollView.fullScroll(View.FOCUS_DOWN), 300L);
                    return;
                }
                return;
        }
    }

    @Override
    public final Object transform(Object obj) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        if (variant == 0) {
            onText((String) obj);
            return unit;
        } else if (variant == 1) {
            onMode((LoginProvider) obj);
            return unit;
        } else if (variant == 2) {
            Boolean bool = (Boolean) obj;
            OnboardingGooglePlayLoginFragment onboardingGooglePlayLoginFragment = this.this$0;
            TextView textView = onboardingGooglePlayLoginFragment.getBinding().btnLogin;
            String text;
            // true disables the client id field and offers Logout; false enables it again and
            // offers the Play Console login.
            if (bool.booleanValue()) {
                onboardingGooglePlayLoginFragment.getBinding().etClientId.setEnabled(false);
                text = "Logout";
            } else {
                onboardingGooglePlayLoginFragment.getBinding().etClientId.setEnabled(true);
                text = "Login to Google Play Console";
            }
            textView.setText(text);
            return unit;
        } else if (variant == 3) {
            onText((String) obj);
            return unit;
        } else {
            onMode((LoginProvider) obj);
            return unit;
        }
    }
}
