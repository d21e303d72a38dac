package app.consent;

import form.FormError;

import app.util.Logger;

import android.app.Activity;

import com.google.android.gms.internal.play_billing.i1_2;

public final class ConsentFormLoader   {

    public final Activity activity;

    public final ConsentManager manager;

    public ConsentFormLoader(Activity activity, ConsentManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    /**
     * A null error means the load succeeded; a non-null error is only logged and nothing more
     * happens.
     */
    public final void onLoadResult(FormError error) {
        Activity activity2 = this.activity;
        i1_2.q(activity2, "$activity");
        i1_2.q(this.manager, "this$0");
        if (error != null) {
            Logger.i("Consent form load failed: %d - %s", error.errorCode, error.message);
            return;
        }
        // Assumes the activity implements ConsentHost; any other activity makes this cast throw
        // ClassCastException.
        ConsentHost consentHost = (ConsentHost) activity2;
        // Sets the flag before calling loadForm so a second result arriving meanwhile does not
        // start another load.
        if (consentHost.getConsentInformation().isConsentFormAvailable() && !consentHost.getLoadingFlag().get()) {
            consentHost.getLoadingFlag().set(true);
            consentHost.loadForm();
        }
    }
}
