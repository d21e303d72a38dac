/*
 * Listens for a fragment result and passes the parcelable stored under
 * bundleKey.updatedApplication to the handler. The request key is ignored, and kind is only
 * stored.
 */
package callbacks;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import app.function.Transformer;

/**
 * Hands the application a fragment result carries (under bundleKey.updatedApplication) to the
 * handler.
 */
public final class FragmentResultCallback implements FragmentResultListener {
    public final int kind;
    public final Transformer handler;

    public FragmentResultCallback(int kind, Transformer handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        // A result without that key hands null to the handler.
        handler.transform(result.getParcelable("bundleKey.updatedApplication"));
    }
}
