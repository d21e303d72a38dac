package app.consent;

import userconsent.ConsentInformationImpl;

import java.util.concurrent.atomic.AtomicBoolean;

public interface ConsentHost {

    ConsentInformationImpl getConsentInformation();

    /**
     * Shared flag that keeps the consent form from being loaded twice at once.
     */
    AtomicBoolean getLoadingFlag();

    void loadForm();

    void setConsentInformation(ConsentInformationImpl information);
}
