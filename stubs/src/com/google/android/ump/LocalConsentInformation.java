package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation.ConsentStatus;

/**
 * The one per-process ConsentInformation of the UMP stand-in (see ConsentInformation); its state
 * lives in memory only.
 */
final class LocalConsentInformation implements ConsentInformation {
    static final LocalConsentInformation INSTANCE = new LocalConsentInformation();

    private volatile int status = ConsentStatus.UNKNOWN;

    /** Sets NOT_REQUIRED at once; the success listener is called later on the main thread. */
    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        status = ConsentStatus.NOT_REQUIRED;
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

    @Override
    public void reset() {
        status = ConsentStatus.UNKNOWN;
    }
}
