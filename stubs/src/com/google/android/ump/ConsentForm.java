package com.google.android.ump;

/**
 * Stand-in for UMP's ConsentForm (see ConsentInformation and UserMessagingPlatform, which shows
 * the form); only the dismissal listener the app implements is here.
 */
public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        /** Called with null when no form was needed or the form was dismissed, else with the error. */
        void onConsentFormDismissed(FormError error);
    }
}
