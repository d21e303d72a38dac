package app.consent;

import com.google.android.ump.ConsentInformation;

import java.util.concurrent.atomic.AtomicBoolean;

public interface ConsentHost {

    ConsentInformation getConsentInformation();

    /**
     * Shared flag, one per host, that keeps ads from being initialized twice.
     */
    AtomicBoolean getLoadingFlag();

    void initializeAds();

    void setConsentInformation(ConsentInformation information);
}
