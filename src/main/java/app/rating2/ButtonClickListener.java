/*
 * Click handler for the dismiss button of the two follow-up rating dialogs: it may reset the
 * owning RatingPrompt based on a stored preference, then closes the dialog.
 */
package app.rating2;

import android.app.Dialog;
import android.view.View;

import rating.RatingPrompt;

public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final RatingPrompt owner;
    public final Dialog dialog;

    public ButtonClickListener(RatingPrompt owner, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Dialog dialog = this.dialog;
        RatingPrompt owner = this.owner;
        // Kind 0 is the store dialog's button and reads the DecliningToRate flag; any other kind,
        // such as 1 for the feedback dialog, reads DecliningForFeedBack. Both flags default to
        // false, so reset runs only when the flag was stored as true.
        switch(kind) {
        case 0:
            if (owner.context.getSharedPreferences("TwoStageRate", 0).getBoolean("TwoStageRateShouldResetOnDecliningToRate", false)) {
                owner.reset();
            }

            dialog.dismiss();
            return;
        default:
            if (owner.context.getSharedPreferences("TwoStageRate", 0).getBoolean("TwoStageRateShouldResetOnDecliningForFeedBack", false)) {
                owner.reset();
            }

            dialog.dismiss();
            return;
        }
    }
}
