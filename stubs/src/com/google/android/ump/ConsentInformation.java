package com.google.android.ump;

import android.app.Activity;

/**
 * Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform),
 * which the Maven registry does not serve. It is a host with no consent service: a consent info
 * update always succeeds, with status REQUIRED or NOT_REQUIRED as the stand-in's data says
 * (UserMessagingPlatform.setConsentRequired); once the form is answered, OBTAINED.
 * Only the members the app calls are here; names and constants are those of the real API.
 */
public interface ConsentInformation {

    /** Consent status values, as in the real API. */
    @interface ConsentStatus {
        int UNKNOWN = 0;
        int NOT_REQUIRED = 1;
        int REQUIRED = 2;
        int OBTAINED = 3;
    }

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure);

    int getConsentStatus();

    boolean canRequestAds();

    void reset();
}
