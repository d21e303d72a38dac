/*
 * Cancel handler for the rating dialogs: when a dialog is cancelled, for example with the back
 * button, it may reset the owning RatingPrompt.
 */
package app.rating2;

import android.content.DialogInterface;

import rating.RatingPrompt;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final RatingPrompt owner;

    public CancelListener(RatingPrompt owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int kind = this.kind;
        RatingPrompt owner = this.owner;
        // Every branch reads the same TwoStageRateShouldRefreshOnPrimaryDISMISS flag with a
        // default of true. The kind (1 or 2 from RatingChangeListener) therefore does not change
        // the outcome, and reset runs unless the flag was stored as false.
        switch(kind) {
        case 0:
            if (owner.context.getSharedPreferences("TwoStageRate", 0).getBoolean("TwoStageRateShouldRefreshOnPrimaryDISMISS", true)) {
                owner.reset();
            }
            return;
        case 1:
            if (owner.context.getSharedPreferences("TwoStageRate", 0).getBoolean("TwoStageRateShouldRefreshOnPrimaryDISMISS", true)) {
                owner.reset();
            }
            return;
        default:
            if (owner.context.getSharedPreferences("TwoStageRate", 0).getBoolean("TwoStageRateShouldRefreshOnPrimaryDISMISS", true)) {
                owner.reset();
            }
            return;
        }
    }
}
