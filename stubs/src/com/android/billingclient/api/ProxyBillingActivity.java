package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

/**
 * Stand-in for Play Billing's ProxyBillingActivity, the screen that would carry Play's purchase
 * and alternative-billing dialogs. The merged library code in the app reads its result receivers
 * (b0, c0) and finishes it; nothing starts it here, since no Play Store answers.
 */
public class ProxyBillingActivity extends Activity {
    public ResultReceiver b0;
    public ResultReceiver c0;
}
