package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for UMP's UserMessagingPlatform (see ConsentInformation): a host with no consent
 * server. Whether consent is required is set with setConsentRequired (default: not required); the
 * consent form is a plain dialog with "Consent" and "Do not consent", whose answer is recorded
 * (getConsentChoice).
 */
public final class UserMessagingPlatform {

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return LocalConsentInformation.INSTANCE;
    }

    /** The stand-in's data: whether the user's region requires consent. */
    public static void setConsentRequired(boolean required) {
        LocalConsentInformation.INSTANCE.consentRequired = required;
    }

    /** The choice made on the form, or null while none was made since the last reset. */
    public static Boolean getConsentChoice() {
        return LocalConsentInformation.INSTANCE.choice;
    }

    /**
     * As the real one: when the status requires consent, shows the form and calls back with null
     * once it is answered; otherwise calls back with null later on the main thread.
     */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        if (LocalConsentInformation.INSTANCE.getConsentStatus() != ConsentInformation.ConsentStatus.REQUIRED) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Consent form")
                .setCancelable(false)
                .setPositiveButton("Consent", (dialog, which) -> {
                    LocalConsentInformation.INSTANCE.answer(true);
                    listener.onConsentFormDismissed(null);
                })
                .setNegativeButton("Do not consent", (dialog, which) -> {
                    LocalConsentInformation.INSTANCE.answer(false);
                    listener.onConsentFormDismissed(null);
                })
                .show();
    }
}
