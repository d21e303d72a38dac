package privacy;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

/**
 * Base of the ad-consent manager (app.consent.ConsentManager): the debug switch and the consent
 * calls the app makes.
 */
public abstract class EditTextOwner {

    /**
     * In debug mode the stored consent state is reset on every request and debug settings are sent.
     */
    public final boolean debug;

    /**
     * debug is final, so debug mode is fixed for this manager's whole life. Switching it means
     * creating a new manager.
     */
    public EditTextOwner(boolean debug) {
        this.debug = debug;
    }

    /** The consent information of the platform. */
    public abstract Object getInformation(Context context);

    /** Whether a consent status is known, that is, other than unknown. */
    public abstract boolean hasConsentStatus(Context context);

    /** Updates the consent information for the activity, which hosts the consent flow. */
    public abstract void requestConsent(FragmentActivity activity);

    /** Resets the stored consent and asks for it again. */
    public abstract void gatherConsent(FragmentActivity hostActivity, Object activity, Function0 onAccept, Function0 onDecline);
}
