package app.consent;

import action.Action;

import debug.DebugSettings;

import listener.NoOpListener;

import loader.RequestLoader;

import app.util.Logger;

import privacy.EditTextOwner;

import request.RequestParameters;

import task.ConsentRequestTask;

import ui.HostActivity;
import ui.IndexedCallback;

import userconsent.ConsentComponent;
import userconsent.ConsentInformationImpl;
import userconsent.DeviceIdUtil;
import userconsent.InformationProvider;

import android.content.Context;

import com.google.android.gms.internal.ads.lw;
import com.google.android.gms.internal.play_billing.i1_2;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class ConsentManager extends EditTextOwner {

    @Override
    public Object getInformation(Context context) {
        ConsentInformationImpl information = (ConsentInformationImpl) ((InformationProvider) ConsentComponent.get(context).informationProvider).get();
        i1_2.p(information, "getConsentInformation(context)");
        return information;
    }

    @Override
    public boolean hasConsentStatus(Context context) {
        i1_2.q(context, "context");
        ConsentInformationImpl information = (ConsentInformationImpl) ((InformationProvider) ConsentComponent.get(context).informationProvider).get();
        boolean requested;
        // The requested field is read under the information lock, matching the locked write in
        // requestConsent.
        synchronized (information.lock) {
            requested = information.requested;
        }
        // Until a request has been made, the stored preference is ignored and the status counts as
        // 0, meaning no consent status.
        int status = !requested ? 0 : information.store.preferences.getInt("consent_status", 0);
        Logger.debug("UMP returns consent status %d", status);
        return status != 0;
    }

    @Override
    public void requestConsent(HostActivity activity) {
        // Only a ConsentHost activity is accepted; any other activity falls through to the
        // IllegalArgumentException at the end.
        if (activity instanceof ConsentHost) {
            ConsentHost consentHost = (ConsentHost) activity;
            ConsentInformationImpl information = (ConsentInformationImpl) ((InformationProvider) ConsentComponent.get(activity).informationProvider).get();
            // In debug mode the stored consent state is reset, so every call goes through the flow
            // from a clean start.
            if (debug) {
                information.reset();
            }
            i1_2.p(information, "getConsentInformation(ac\u2026      }\n                }");
            consentHost.setConsentInformation(information);
            DebugSettings debugSettings;
            if (debug) {
                ArrayList testDeviceIds = new ArrayList();
                Context applicationContext = activity.getApplicationContext();
                testDeviceIds.add("DEVICE_ID_EMULATOR");
                // The device counts as a test device when lw.X() is true or its hashed id is in
                // the list; the list only ever holds the emulator id.
                boolean isTestDevice = lw.X() || testDeviceIds.contains(DeviceIdUtil.getHashedId(applicationContext));
                // Debug settings are built only in debug mode; otherwise the request carries null
                // debug settings.
                debugSettings = new DebugSettings(0, 0);
                debugSettings.testDevice = isTestDevice;
                debugSettings.geography = 2;
            } else {
                debugSettings = null;
            }
            RequestParameters parameters = new RequestParameters();
            parameters.underAge = false;
            parameters.appId = null;
            parameters.debugSettings = debugSettings;
            ConsentInformationImpl hostInformation = consentHost.getConsentInformation();
            IndexedCallback callback = new IndexedCallback(activity, 5, this);
            NoOpListener listener =  new NoOpListener();
            // Marks the information as requested before the task is queued, so hasConsentStatus
            // then reads the stored status and not 0.
            synchronized (hostInformation.lock) {
                hostInformation.requested = true;
            }
            RequestLoader loader = hostInformation.loader;
            ((Executor) loader.executor).execute(new ConsentRequestTask(loader, activity, parameters, callback, listener, 3));
            // This check runs right after the task is queued, not after it finishes, so it may see
            // the state from before the request.
            if (consentHost.getConsentInformation().isConsentFormAvailable() && !consentHost.getLoadingFlag().get()) {
                consentHost.getLoadingFlag().set(true);
                consentHost.loadForm();
                return;
            }
            return;
        }
        String s = "Activity has to implement ".concat(ConsentHost.class.getName());
        throw new IllegalArgumentException(s.toString());
    }

    @Override
    public void gatherConsent(HostActivity hostActivity, Object activity, Action onAccept, Action onDecline) {
        ((ConsentInformationImpl) ((InformationProvider) ConsentComponent.get(hostActivity).informationProvider).get()).reset();
        requestConsent(hostActivity);
    }

    public ConsentManager(boolean debug) {
        super(debug);
    }
}
