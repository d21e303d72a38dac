package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation.ConsentStatus;

/**
 * The one per-process ConsentInformation of the UMP stand-in (see ConsentInformation); its state
 * lives in memory only. Whether consent is required is the stand-in's data
 * (UserMessagingPlatform.setConsentRequired); the choice made on the form is recorded here.
 */
final class LocalConsentInformation implements ConsentInformation {
    static final LocalConsentInformation INSTANCE = new LocalConsentInformation();

    private volatile int status = ConsentStatus.UNKNOWN;
    volatile boolean consentRequired;
    /** The choice made on the form: null while none was made. */
    volatile Boolean choice;

    /**
     * Sets the status at once, as the data says (REQUIRED or NOT_REQUIRED; an answered form keeps
     * OBTAINED); the success listener is called later on the main thread.
     */
    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        if (status != ConsentStatus.OBTAINED) {
            status = consentRequired ? ConsentStatus.REQUIRED : ConsentStatus.NOT_REQUIRED;
        }
        new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
    }

    @Override
    public int getConsentStatus() {
        return status;
    }

    @Override
    public boolean canRequestAds() {
        return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
    }

    /** Records the form's answer: the status becomes OBTAINED, whichever the choice. */
    void answer(boolean consent) {
        choice = consent;
        status = ConsentStatus.OBTAINED;
    }

    @Override
    public void reset() {
        status = ConsentStatus.UNKNOWN;
        choice = null;
    }
}
