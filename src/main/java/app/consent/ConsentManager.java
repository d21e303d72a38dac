package app.consent;

import kotlin.jvm.functions.Function0;

import com.google.android.ump.ConsentDebugSettings;

import listener.NoOpListener;

import app.util.Logger;

import privacy.EditTextOwner;

import com.google.android.ump.ConsentRequestParameters;

import androidx.fragment.app.FragmentActivity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import android.content.Context;

import com.google.android.gms.internal.play_billing.i1_2;

public final class ConsentManager extends EditTextOwner {

    /**
     * The one manager of the app, set by init.
     */
    public static ConsentManager instance;

    public static void init(boolean debug) {
        instance = new ConsentManager(debug);
    }

    @Override
    public Object getInformation(Context context) {
        ConsentInformation information = UserMessagingPlatform.getConsentInformation(context);
        i1_2.p(information, "getConsentInformation(context)");
        return information;
    }

    @Override
    public boolean hasConsentStatus(Context context) {
        i1_2.q(context, "context");
        ConsentInformation information = UserMessagingPlatform.getConsentInformation(context);
        // Until a request has been made, the status counts as 0, meaning no consent status.
        int status = information.getConsentStatus();
        Logger.debug("UMP returns consent status %d", status);
        return status != 0;
    }

    @Override
    public void requestConsent(FragmentActivity activity) {
        // Only a ConsentHost activity is accepted; any other activity falls through to the
        // IllegalArgumentException at the end.
        if (activity instanceof ConsentHost) {
            ConsentHost consentHost = (ConsentHost) activity;
            ConsentInformation information = UserMessagingPlatform.getConsentInformation(activity);
            // In debug mode the stored consent state is reset, so every call goes through the flow
            // from a clean start.
            if (debug) {
                information.reset();
            }
            i1_2.p(information, "getConsentInformation(ac\u2026      }\n                }");
            consentHost.setConsentInformation(information);
            ConsentDebugSettings debugSettings;
            if (debug) {
                Context applicationContext = activity.getApplicationContext();
                ConsentDebugSettings.Builder debugBuilder = new ConsentDebugSettings.Builder(applicationContext);
                // The device counts as a test device when it is an emulator or its hashed id is in
                // the list; the list only ever holds the emulator id.
                debugBuilder.addTestDeviceHashedId("DEVICE_ID_EMULATOR");
                // Debug settings are built only in debug mode; otherwise the request carries null
                // debug settings.
                debugBuilder.setDebugGeography(2);
                debugSettings = debugBuilder.build();
            } else {
                debugSettings = null;
            }
            ConsentRequestParameters.Builder parameters = new ConsentRequestParameters.Builder();
            parameters.setTagForUnderAgeOfConsent(false);
            parameters.setConsentDebugSettings(debugSettings);
            ConsentInformation hostInformation = consentHost.getConsentInformation();
            ConsentFormLoader callback = new ConsentFormLoader(activity, this);
            NoOpListener listener =  new NoOpListener();
            // The update marks the information as requested at once, so hasConsentStatus then
            // reads the stored status and not 0.
            hostInformation.requestConsentInfoUpdate(activity, parameters.build(), callback, listener);
            // This check runs right after the update is queued, not after it finishes, so it may
            // see the state from before the request.
            if (consentHost.getConsentInformation().canRequestAds() && !consentHost.getLoadingFlag().get()) {
                consentHost.getLoadingFlag().set(true);
                consentHost.initializeAds();
                return;
            }
            return;
        }
        String s = "Activity has to implement ".concat(ConsentHost.class.getName());
        throw new IllegalArgumentException(s.toString());
    }

    @Override
    public void gatherConsent(FragmentActivity hostActivity, Object activity, Function0 onAccept, Function0 onDecline) {
        UserMessagingPlatform.getConsentInformation(hostActivity).reset();
        requestConsent(hostActivity);
    }

    public ConsentManager(boolean debug) {
        super(debug);
    }
}
