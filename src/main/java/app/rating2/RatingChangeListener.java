/*
 * Reacts to the first-stage star rating by replacing the current dialog with a second one: a store
 * prompt for high ratings or a feedback form for the rest. Each second dialog is filled from a
 * RatingPromptText taken from the owning RatingPrompt (ratePrompt or feedbackPrompt). Its buttons
 * are wired to ButtonClickListener, StoreClickListener or FeedbackClickListener, and a
 * CancelListener handles cancellation. The chosen rating reaches the feedback sender through a
 * RatingSelection.
 */
package app.rating2;

import tasks.ActionDelegate;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import app.rating3.RatingPromptText;

import rating.RatingPrompt;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RatingPrompt owner;
    public final float threshold;
    public final Context context;
    public final Dialog dialog;

    public RatingChangeListener(RatingPrompt owner, Context context, Dialog dialog) {
        this.owner = owner;
        // Fixed at 3.0 rather than taken as a constructor argument; onRatingChanged compares
        // against it with a strict greater-than.
        this.threshold = 3.0F;
        this.context = context;
        this.dialog = dialog;
    }

    // Ratings above the threshold lead to the store prompt, the others to the feedback form.
    @Override
    public final void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
        // fromUser is not consulted, so a rating set from code triggers the same switch of dialogs
        // as a user tap.
        float threshold = this.threshold;
        Context context = this.context;
        RatingPrompt owner = this.owner;
        Dialog nextDialog;
        // Because the comparison is strict, a rating of 3.0 goes to the feedback form, while 3.5
        // or 4.0 opens the store prompt.
        if (rating > threshold) {
            RatingPromptText prompt = owner.ratePrompt;
            nextDialog = new Dialog(context);
            // Feature 1 is Window.FEATURE_NO_TITLE. Android requires window features to be
            // requested before setContentView, so this call must come first.
            nextDialog.requestWindowFeature(1);
            nextDialog.setContentView(2131493061);
            RatingPromptText cancelPrompt = owner.ratePrompt;
            boolean cancelable;
            // Every variant takes cancelable from showPrompt, so the variant has no effect on it;
            // title and message below likewise read the same fields in every branch.
            switch (cancelPrompt.variant) {
                case 0:
                    cancelable = cancelPrompt.showPrompt;
                    break;
                default:
                    cancelable = cancelPrompt.showPrompt;
                    break;
            }
            nextDialog.setCancelable(cancelable);
            TextView titleView = (TextView) nextDialog.findViewById(2131297020);
            String title;
            switch (prompt.variant) {
                case 0:
                    title = prompt.title;
                    break;
                default:
                    title = prompt.title;
                    break;
            }
            titleView.setText(title);
            TextView messageView = (TextView) nextDialog.findViewById(2131297019);
            int kind = prompt.variant;
            String message;
            switch (kind) {
                case 0:
                    message = prompt.message;
                    break;
                default:
                    message = prompt.message;
                    break;
            }
            messageView.setText(message);
            TextView dismissView = (TextView) nextDialog.findViewById(2131297018);
            String dismissLabel;
            // Only the button labels depend on the variant. Variant 0 puts dismissLabel on the
            // dismiss view and confirmLabel on the confirm view, and any other variant swaps them.
            // The click handlers stay attached to the same views either way.
            switch (kind) {
                case 0:
                    dismissLabel = prompt.dismissLabel;
                    break;
                default:
                    dismissLabel = prompt.confirmLabel;
                    break;
            }
            dismissView.setText(dismissLabel);
            TextView confirmView = (TextView) nextDialog.findViewById(2131297021);
            String confirmLabel;
            switch (kind) {
                case 0:
                    confirmLabel = prompt.confirmLabel;
                    break;
                default:
                    confirmLabel = prompt.dismissLabel;
                    break;
            }
            confirmView.setText(confirmLabel);
            // ButtonClickListener kind 0 and CancelListener kind 1 mark this as the store dialog;
            // the confirm view opens the store through StoreClickListener.
            dismissView.setOnClickListener(new ButtonClickListener(owner, nextDialog, 0));
            confirmView.setOnClickListener(new StoreClickListener(context, nextDialog));
            nextDialog.setOnCancelListener(new CancelListener(owner, 1));
        } else {
            RatingPromptText prompt = owner.feedbackPrompt;
            // Wraps this listener and the chosen rating so that FeedbackClickListener can later
            // read the rating and reach owner.listener.
            RatingSelection selection = new RatingSelection(this, rating);
            nextDialog = new Dialog(context);
            nextDialog.requestWindowFeature(1);
            RatingPromptText cancelPrompt = owner.feedbackPrompt;
            boolean cancelable;
            switch (cancelPrompt.variant) {
                case 0:
                    cancelable = cancelPrompt.showPrompt;
                    break;
                default:
                    cancelable = cancelPrompt.showPrompt;
                    break;
            }
            nextDialog.setCancelable(cancelable);
            nextDialog.setContentView(2131493062);
            TextView titleView = (TextView) nextDialog.findViewById(2131297029);
            String title;
            switch (prompt.variant) {
                case 0:
                    title = prompt.title;
                    break;
                default:
                    title = prompt.title;
                    break;
            }
            titleView.setText(title);
            TextView messageView = (TextView) nextDialog.findViewById(2131297028);
            int kind = prompt.variant;
            String message;
            switch (kind) {
                case 0:
                    message = prompt.message;
                    break;
                default:
                    message = prompt.message;
                    break;
            }
            messageView.setText(message);
            TextView dismissView = (TextView) nextDialog.findViewById(2131297026);
            String dismissLabel;
            // Same label swap as in the store branch: variant 0 keeps dismissLabel on the dismiss
            // view, and other variants exchange the two labels.
            switch (kind) {
                case 0:
                    dismissLabel = prompt.dismissLabel;
                    break;
                default:
                    dismissLabel = prompt.confirmLabel;
                    break;
            }
            dismissView.setText(dismissLabel);
            EditText feedbackText = (EditText) nextDialog.findViewById(2131296560);
            // Posts an ActionDelegate built from the owner, kind 1 and this field to the field's
            // message queue, to run 500 ms later.
            feedbackText.postDelayed(new ActionDelegate(owner, 1, feedbackText), 500L);
            TextView confirmView = (TextView) nextDialog.findViewById(2131297027);
            String confirmLabel;
            switch (kind) {
                case 0:
                    confirmLabel = prompt.confirmLabel;
                    break;
                default:
                    confirmLabel = prompt.dismissLabel;
                    break;
            }
            confirmView.setText(confirmLabel);
            // ButtonClickListener kind 1 and CancelListener kind 2 tag this as the feedback
            // dialog; the send view receives the EditText and the RatingSelection.
            dismissView.setOnClickListener(new ButtonClickListener(owner, nextDialog, 1));
            confirmView.setOnClickListener(new FeedbackClickListener(feedbackText, nextDialog, selection, context));
            nextDialog.setOnCancelListener(new CancelListener(owner, 2));
        }

        // The next dialog is shown before the rating dialog is dismissed, so the new one is
        // already up when the old one closes.
        nextDialog.show();
        this.dialog.dismiss();
    }
}
