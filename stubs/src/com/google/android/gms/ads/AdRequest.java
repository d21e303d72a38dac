package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads AdRequest (see MobileAds): an empty request.
 */
public class AdRequest {

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
