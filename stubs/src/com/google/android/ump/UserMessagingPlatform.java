package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for UMP's UserMessagingPlatform (see ConsentInformation): a host with no consent
 * service and no consent form.
 */
public final class UserMessagingPlatform {

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return LocalConsentInformation.INSTANCE;
    }

    /**
     * As the real one, calls back with null when the status does not require a form; otherwise
     * with a FormError, since the stand-in has no consent form available. The listener is called
     * later on the main thread.
     */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        final FormError error = LocalConsentInformation.INSTANCE.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED
                ? new FormError(FormError.ErrorCode.INTERNAL_ERROR, "no consent form available")
                : null;
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(error));
    }
}
