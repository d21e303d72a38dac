package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads LoadAdError (see MobileAds): the error of a failed ad load.
 */
public final class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
