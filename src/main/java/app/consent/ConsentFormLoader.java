package app.consent;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import app.util.Logger;

import android.app.Activity;

import com.google.android.gms.internal.play_billing.i1_2;

public final class ConsentFormLoader implements ConsentInformation.OnConsentInfoUpdateSuccessListener {

    public final Activity activity;

    public final ConsentManager manager;

    public ConsentFormLoader(Activity activity, ConsentManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    /**
     * After the consent info update, loads and shows the consent form if one is required; the
     * outcome comes to onLoadResult.
     */
    @Override
    public final void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this.activity, this::onLoadResult);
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
            Logger.info("Consent form load failed: %d - %s", error.getErrorCode(), error.getMessage());
            return;
        }
        // Assumes the activity implements ConsentHost; any other activity makes this cast throw
        // ClassCastException.
        ConsentHost consentHost = (ConsentHost) activity2;
        // Sets the flag before calling initializeAds so a second result arriving meanwhile does not
        // initialize ads again.
        if (consentHost.getConsentInformation().canRequestAds() && !consentHost.getLoadingFlag().get()) {
            consentHost.getLoadingFlag().set(true);
            consentHost.initializeAds();
        }
    }
}
