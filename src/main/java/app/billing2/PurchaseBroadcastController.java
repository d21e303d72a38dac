/*
 * Controls two purchase broadcast receivers, and separately builds and launches an ad overlay when
 * k is called. The two constructors fill the same fields with different types. register and
 * unregister cast those fields to PurchaseBroadcastReceiver and Context, which is what the second
 * constructor stores. k casts them to the types the first constructor takes. localMode is the
 * state the two paths share: the first constructor or register sets it, and k reads it to decide
 * whether to ask the purchases receiver for the expand, mute and scale values.
 */
package app.billing2;

import adtargeting.TargetingOptions;

import android.content.Context;
import android.content.IntentFilter;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.Pe;
import com.google.android.gms.internal.ads.Qv;
import com.google.android.gms.internal.ads.Rj;
import com.google.android.gms.internal.ads.Se;
import com.google.android.gms.internal.ads.Tv;
import com.google.android.gms.internal.ads.Ye;
import com.google.android.gms.internal.ads.Yg;
import com.google.android.gms.internal.ads.Zv;
import com.google.android.gms.internal.ads.fg;
import com.google.android.gms.internal.ads.im;
import com.google.android.gms.internal.ads.ir;
import com.google.android.gms.internal.ads.ka;
import com.google.android.gms.internal.ads.km;
import com.google.android.gms.internal.ads.lw;
import com.google.android.gms.internal.ads.og;

import launch.OverlayLauncher;
import overlay.AdServices;
import overlay.OverlayOptions;
import wrapping.WrappedObject;

public final class PurchaseBroadcastController implements km {
    /**
     * The fields are typed Object so that either constructor can store its own argument types;
     * every reader casts them back before use.
     */
    public final Object callbacks;
    public final Object adInfo;
    public final Object window;
    public final Object requestInfo;
    public final Object purchasesReceiver;
    public final Object localReceiver;
    public final Object context;
    /**
     * localMode is not final because register overwrites it on every call.
     */
    public boolean localMode;

    /**
     * Stores all eight arguments exactly as given and creates no receivers.
     */
    public PurchaseBroadcastController(Se context, Ye callbacks, Qv adInfo, og window, Zv requestInfo, boolean localMode, ka purchasesReceiver, ir localReceiver) {
        this.context = context;
        this.callbacks = callbacks;
        this.adInfo = adInfo;
        this.window = window;
        this.requestInfo = requestInfo;
        this.localMode = localMode;
        this.purchasesReceiver = purchasesReceiver;
        this.localReceiver = localReceiver;
    }

    /**
     * adInfo and window stay null here, and localMode keeps its default false until register sets
     * it.
     */
    public PurchaseBroadcastController(Context context, PurchaseCallback callbacks, BillingRequestInfo requestInfo) {
        this.context = context;
        this.callbacks = callbacks;
        this.adInfo = null;
        this.window = null;
        this.requestInfo = requestInfo;
        // Both receivers get this controller; the one built with true becomes purchasesReceiver
        // and the one built with false becomes localReceiver.
        PurchaseBroadcastReceiver purchaseBroadcastReceiver = new PurchaseBroadcastReceiver(this, true);
        this.purchasesReceiver = purchaseBroadcastReceiver;
        PurchaseBroadcastReceiver purchaseBroadcastReceiver2 = new PurchaseBroadcastReceiver(this, false);
        this.localReceiver = purchaseBroadcastReceiver2;
    }

    /**
     * Removes both receivers from the stored context, the purchases receiver first.
     */
    public final void unregister() {
        ((PurchaseBroadcastReceiver)this.purchasesReceiver).unregister((Context)this.context);
        ((PurchaseBroadcastReceiver)this.localReceiver).unregister((Context)this.context);
    }


    public final void register(boolean doLocal) {

        IntentFilter intentFilterPurchases = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");

        IntentFilter intentFilterLocal = new IntentFilter("com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED");
        // The local filter carries two actions, so localReceiver hears both local purchase updates
        // and alternative-billing broadcasts, while the purchases filter has only one action.
        intentFilterLocal.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");

        // doLocal is stored even when it is false, so a later register(false) turns off the extra
        // reads in k.
        this.localMode = doLocal;
        ((PurchaseBroadcastReceiver)this.localReceiver).register((Context)this.context, intentFilterLocal);
        if (doLocal) {
            // the shared flag is only ever switched on once
            synchronized (LocalBroadcastState.class) {
                // Locking on the class makes the check and the set one step across all
                // controllers; nothing in this code clears the flag.
                if (!LocalBroadcastState.initialized) {
                    LocalBroadcastState.initialized = true;
                }
            }
        }
        ((PurchaseBroadcastReceiver)this.purchasesReceiver).register((Context)this.context, intentFilterPurchases);
    }

    @Override
    public final void k(boolean fullScreen, Context context, Rj listener) {
        // The component unwrapped here supplies the overlay target read from its Z field further
        // down.
        final Yg adComponent = (Yg) lw.A2((WrappedObject) this.callbacks);
        boolean canExpand = true;
        ((fg) this.window).L0(true);
        // canExpand stays true unless localMode is on, in which case the purchases receiver's
        // a(true) decides it.
        if (this.localMode) {
            canExpand = ((ka) this.purchasesReceiver).a(true);
        }

        boolean muteAudio = false;
        if (this.localMode) {
            ka muteSource = (ka) this.purchasesReceiver;
            // b is read while holding the receiver's own monitor, so writes made under that same
            // lock are visible here.
            synchronized (muteSource) {
                muteAudio = muteSource.b;
            }
        }

        // The scale stays 0 whenever localMode is off.
        float currentScale = 0.0F;
        if (this.localMode) {
            ka scaleSource = (ka) this.purchasesReceiver;
            synchronized (scaleSource) {
                currentScale = scaleSource.c;
            }
        }

        boolean disallowCustomClose = ((Qv)this.adInfo).O;
        final OverlayOptions overlayOptions = new OverlayOptions(canExpand, true, muteAudio, currentScale, fullScreen, disallowCustomClose, false);
        // listener may be null; when it is present, l() runs before the parcel is built and shown.
        if(listener != null){
            listener.l();
        }
        final OverlayLauncher launcher = AdServices.instance.overlayLauncher;
        final im overlayTarget = (im) adComponent.Z.c();
        int requestedOrientation = ((Qv)this.adInfo).Q;
        // -1 on the ad info makes the code fall back to the targeting options. For example, a
        // targeting orientation of 1 yields 7 and 2 yields 6. Any other value, or no targeting at
        // all, logs an error and keeps Q.
        if (requestedOrientation == -1) {
            Zv zv = (Zv)this.requestInfo;
            TargetingOptions target = zv.j;
            if (target != null) {
                int targetOrientation = target.orientation;
                if (targetOrientation == 1) {
                    requestedOrientation = 7;
                } else if (targetOrientation != 2) {
                    Pe.b("Error setting app open orientation; no targeting orientation available.");
                    // Q is reread here and is still -1, so the overlay receives -1.
                    requestedOrientation = ((Qv)this.adInfo).Q;
                } else {
                    requestedOrientation = 6;
                }
            } else {
                Pe.b("Error setting app open orientation; no targeting orientation available.");
                requestedOrientation = ((Qv)this.adInfo).Q;
            }
        }
        final int finalRequestedOrientation = requestedOrientation;

        final Se adContext = (Se)this.context;
        final String url = ((Qv)this.adInfo).B;
        final Tv placement = ((Qv)this.adInfo).s;
        final String firstPlacementValue = placement.b;
        final String secondPlacementValue = placement.a;
        final String requestValue = ((Zv)this.requestInfo).f;
        // localReceiver is passed as the reporter only when i0 is set on the ad info; otherwise
        // the parcel gets null.
        final ir reporter = ((Qv)this.adInfo).i0 ? (ir)this.localReceiver : null;
        AdOverlayInfoParcel parcel = new AdOverlayInfoParcel(overlayTarget, (fg) this.window, finalRequestedOrientation, adContext, url, overlayOptions, firstPlacementValue, secondPlacementValue, requestValue, listener, reporter);
        // The overlay is shown with the context passed to k, not with the controller's stored
        // context.
        OverlayLauncher.show(context, parcel, true);
    }
}
