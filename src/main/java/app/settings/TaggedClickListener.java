package app.settings;

import android.content.DialogInterface;

import com.google.android.gms.internal.play_billing.i1_2;

import app.function.Supplier;
import app.prefs.dialog.ListPreferenceDialog;

/**
 * Dialog button handler; the kind selects which action runs.
 */
public final class TaggedClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public final Object target; // either ApprovalFeeFragment or Supplier or ListPreferenceDialog

    public TaggedClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The cast below depends on the kind passed to the constructor; a mismatched target type
     * throws ClassCastException.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: // resetDateClickListener
                ApprovalFeeFragment owner = (ApprovalFeeFragment) target;
                // Reset asks the owner's target to clear the saved fee date.
                owner.registerCallbacks(ResetSettingsAction.INSTANCE);
                break;

            case 1: // positiveClickListener
                Supplier startUpgradeActivity = (Supplier) target;
                startUpgradeActivity.create();
                break;

            default: // dialogOnClick
                ListPreferenceDialog dialogFragment = (ListPreferenceDialog) target;
                // Stores the tapped list index before dismissing, so the dialog reports it on
                // close.
                dialogFragment.selectedIndex = which;
                i1_2.n(dialog);
                // Records the tap as a click on the positive button (-1), so the close saves the
                // tapped entry.
                dialogFragment.whichButtonClicked = -1;
                dialog.dismiss();
                break;
        }

    }

}
