/*
 * Handles clicks on settings preferences for a SettingsFragment, choosing the action by the kind
 * given to the constructor. Kind 0 opens ApprovalFeeFragment as a dialog seeded with the stored
 * date and targeted back at the fragment. Any other kind starts an activity chosen by
 * AppEditActivity's companion config.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.preference.Preference;

import com.google.android.gms.internal.play_billing.i1_2;

import app.settings2.AppConstants;
import launch.AppEditLaunchConfig;

import net.garvotec.android.apps.myandroidearnings.ui.appsedit.AppEditActivity;
import net.garvotec.android.apps.myandroidearnings.ui.mainscreen.MainActivity;
import net.garvotec.android.apps.myandroidearnings.ui.settings.SettingsFragment;

/**
 * Generic preference click handler for various types of actions
 */
public final class SettingsPreferenceListener implements Preference.OnPreferenceClickListener {

    /**
     * 0 opens the approval date dialog; every other value takes the activity-launch branch.
     */
    public final int kind;
    public final SettingsFragment fragment;

    public SettingsPreferenceListener(SettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (kind) {
            case 0: {
                // opens the fee approval date dialog
                SettingsFragment this$0 = this.fragment;

                i1_2.q(this$0, "this$0");
                // The stored date is passed to the dialog under the "arg_date" key.
                long arg_date = AppConstants.getLong();
                Bundle bundle = new Bundle();
                bundle.putLong("arg_date", arg_date);
                ApprovalFeeFragment fragment = new ApprovalFeeFragment();
                fragment.setArguments(bundle);
                // With the settings fragment as target and request code 0, the dialog can reach
                // the fragment that opened it.
                fragment.setTargetFragment(this$0, 0);
                fragment.show(this$0.getParentFragmentManager(), null);

                break;
            }
            default: {
                // starts AppEditActivity, or MainActivity for other kinds
                SettingsFragment this$0 = this.fragment;

                i1_2.q(this$0, "this$0");
                AppEditLaunchConfig companion = AppEditActivity.Companion;
                Context context = this$0.requireContext();
                Intent intent;
                // Only a companion kind of 21 opens AppEditActivity; any other value opens
                // MainActivity.
                switch (companion.kind) {
                    case 21:
                        intent = new Intent(context, AppEditActivity.class);
                        break;
                    default:
                        intent = new Intent(context, MainActivity.class);
                        break;
                }
                this$0.startActivity(intent);
                break;
            }
        }
        // Returning true marks the click as handled for every kind, so the preference's default
        // click handling does not run.
        return true;
    }
}
