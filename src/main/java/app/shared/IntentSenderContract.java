/*
 * Activity result contract that wraps an IntentSenderRequest in an Intent with the
 * INTENT_SENDER_REQUEST action and extra, and turns the returned code and data into an
 * ActivityResult.
 */
package app.shared;

import android.content.Context;

import android.content.Intent;

import com.google.android.gms.internal.play_billing.i1_2;

import androidx.activity.result.contract.ActivityResultContract;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

public final class IntentSenderContract extends ActivityResultContract {
    @Override
    public final Intent createIntent(Context context, Object input) {
        // Input must be an IntentSenderRequest; any other type throws ClassCastException.
        IntentSenderRequest request = (IntentSenderRequest) input;
        i1_2.q(context, "context");
        Intent putExtra = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", request);
        i1_2.p(putExtra, "Intent(ACTION_INTENT_SEN\u2026NT_SENDER_REQUEST, input)");
        return putExtra;
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        // Code and intent pass through unchecked; callers inspect them.
        return new ActivityResult(resultCode, intent);
    }
}
