/*
 * Callback action that clears the stored fee approval date by saving 0 through the settings
 * fragment. One shared INSTANCE is used.
 */
package app.settings;

import com.google.android.gms.internal.play_billing.i1_2;

import app.function.Transformer;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import net.garvotec.android.apps.myandroidearnings.ui.settings.SettingsFragment;

public final class ResetSettingsAction extends Lambda<Object> implements Transformer {
    public static final ResetSettingsAction INSTANCE = new ResetSettingsAction(1);

    public ResetSettingsAction(int arity) {
        super(arity);
    }

    @Override
    public final Object transform(Object it) {
        // The argument must be a SettingsFragment, or one of the casts fails.
        ApprovalFeeCallbacks fragment = (ApprovalFeeCallbacks) it;
        i1_2.q(fragment, "it");
        ((SettingsFragment) fragment).saveFeeDate(0L);
        return Unit.INSTANCE;
    }
}
