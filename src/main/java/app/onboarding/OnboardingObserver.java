package app.onboarding;

import android.widget.TextView;

import app.function.Transformer;
import app.lambdas.LambdaBase;
import app.lang.Unit;
import app.reflect.Property;
import app.tasks.IndexedRunnable;
import app.text.HtmlText;
import app.ui.binding.GooglePlayLoginBinding;
import app.wizard.PageState;

import com.google.android.gms.internal.play_billing.i1_2;

import app.ui.actions.StringUtils;
import app.billing2.GoogleAccountAuthorizer;

/**
 * Variants 0 and 3 handle text, 1 and 4 handle login mode, and 2 handles the logged-in flag.
 */
public final class OnboardingObserver extends LambdaBase implements Transformer {
    public final int variant;
    public final OnboardingGooglePlayLoginFragment this$0;

    public OnboardingObserver(OnboardingGooglePlayLoginFragment onboardingGooglePlayLoginFragment, int variant) {
        super(1);
        this.variant = variant;
        this.this$0 = onboardingGooglePlayLoginFragment;
    }

    /**
     * Variant 1 forwards the provider change; other variants toggle the working state.
     */
    public final void onMode(LoginProvider loginProvider) {
        int variant = this.variant;
        OnboardingGooglePlayLoginFragment onboardingGooglePlayLoginFragment = this.this$0;
        switch (variant) {
            // Ignores provider changes until the fragment's lifecycle state reaches 7.
            case 1:
                i1_2.q(loginProvider, "it");
                // React only once the fragment has been resumed.
                if (onboardingGooglePlayLoginFragment.E >= 7) {
                    onboardingGooglePlayLoginFragment.onProviderChanged(loginProvider);
                }
                return;
            default:
                // The page shows as working only while the Google Play provider is active.
                boolean working = loginProvider == LoginProvider.GOOGLE_PLAY;
                Property[] properties = OnboardingGooglePlayLoginFragment.$$delegatedProperties;
                onboardingGooglePlayLoginFragment.setState(working ? PageState.WORKING : PageState.OK);
                onboardingGooglePlayLoginFragment.getBinding3().rootView.setLoading(working);
                return;
        }
    }

    /**
     * Variant 0 syncs the client ID field; other variants show the login error.
     */
    public final void onText(String str) {
        int variant = this.variant;
        OnboardingGooglePlayLoginFragment onboardingGooglePlayLoginFragment = this.this$0;
        switch (variant) {
            case 0:
                i1_2.q(str, "it");
                Property[] properties = OnboardingGooglePlayLoginFragment.$$delegatedProperties;
                // Skips setText when the text is unchanged, which avoids a loop with a text
                // watcher and keeps the cursor in place.
                if (!i1_2.h(String.valueOf(onboardingGooglePlayLoginFragment.getBinding3().etClientId.getText()), str)) {
                    onboardingGooglePlayLoginFragment.getBinding3().etClientId.setText(str);
                    return;
                }
                return;
            default:
                i1_2.q(str, "it");
                Property[] properties2 = OnboardingGooglePlayLoginFragment.$$delegatedProperties;
                GooglePlayLoginBinding binding3 = onboardingGooglePlayLoginFragment.getBinding3();
                TextView textView = binding3.tvCloudStorageLoginError;
                i1_2.p(textView, "tvCloudStorageLoginError");
                // Blank text hides the error view; non-blank text shows it as HTML.
                boolean blank = StringUtils.isBlank(str);
                GoogleAccountAuthorizer.setVisible(textView, !blank);
                if (!StringUtils.isBlank(str)) {
                    onboardingGooglePlayLoginFragment.getBinding3().tvCloudStorageLoginError.setText(HtmlText.fromHtml(str, 63));
                    // Delayed by 300 ms so the scroll runs after the error text has been laid out.
                    onboardingGooglePlayLoginFragment.getBinding3().scrollView.postDelayed(new IndexedRunnable(20, onboardingGooglePlayLoginFragment), 300L);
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
            // True means logged in: the client ID field is locked and the button offers logout.
            Boolean bool = (Boolean) obj;
            Property[] properties = OnboardingGooglePlayLoginFragment.$$delegatedProperties;
            OnboardingGooglePlayLoginFragment onboardingGooglePlayLoginFragment = this.this$0;
            TextView textView = onboardingGooglePlayLoginFragment.getBinding3().btnLogin;
            String text;
            if (bool.booleanValue()) {
                onboardingGooglePlayLoginFragment.getBinding3().etClientId.setEnabled(false);
                text = "Logout";
            } else {
                onboardingGooglePlayLoginFragment.getBinding3().etClientId.setEnabled(true);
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
