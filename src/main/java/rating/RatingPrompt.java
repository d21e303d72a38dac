package rating;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import java.util.Date;

import app.rating2.CancelListener;
import app.rating2.RatingChangeListener;
import app.rating2.ViewBounds;
import app.rating3.RatingPromptText;

import net.garvotec.android.apps.myandroidearnings.R;

/**
 * The two-stage rate prompt (TwoStageRate): a star dialog first, then either the store prompt
 * (ratePrompt) or the feedback form (feedbackPrompt). Its counters live in the "TwoStageRate"
 * shared preferences; the caller checks them and shows the dialog.
 */
public final class RatingPrompt {
    /** The thresholds: left = launches, top = install days, right = events, bottom = store (1 = Google Play). */
    public static ViewBounds bounds = new ViewBounds();

    public final Context context;
    public final RatingPromptText ratePrompt = new RatingPromptText(0);
    public final RatingPromptText feedbackPrompt = new RatingPromptText(1);
    /** Sends the feedback the user writes; without it the feedback is dropped. */
    public RatingClickListener listener;
    /** Shows the prompt even when the event count is below its threshold. */
    public boolean forceShow;
    /** The layout of the star dialog. */
    public int variant = R.layout.dialog_rate_initial;

    public RatingPrompt(Context context) {
        this.context = context;
    }

    /** Starts counting again from now, as after a fresh install, and lets the prompt show again. */
    public void reset() {
        // This becomes the new install date, so the count of days since install starts again from
        // zero.
        long now = new Date(System.currentTimeMillis()).getTime();
        // These are the same file and keys the counters are read from. Clearing TWOSTAGESTOPTRACK
        // is what lets the prompt show again.
        context.getSharedPreferences("TwoStageRate", 0).edit()
                .putLong("TWOSTAGEINSTALLDATE", now)
                .putInt("TWOSTAGEINSTALLDAYS", 0)
                .putInt("TWOSTAGEEVENTCOUNT", 0)
                .putInt("TWOSTAGELAUNCHCOUNT", 0)
                .putBoolean("TWOSTAGESTOPTRACK", false)
                .apply();
    }

    /** The star dialog; choosing a rating replaces it with the store prompt or the feedback form. */
    public Dialog createDialog(Context context, int variant) {
        // The dialog is built on the context passed in, which may differ from the prompt's own
        // context; the rating listener gets that same one.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(1);
        dialog.setContentView(variant);
        dialog.setCancelable(true);
        // The layout given as variant must hold an ImageView ivAppIcon and a RatingBar
        // rbRatePromptBar, or the calls on them below fail.
        ImageView icon = (ImageView) dialog.findViewById(R.id.ivAppIcon);
        // A missing key counts as true, so the icon shows unless it was stored as false.
        if (context.getSharedPreferences("TwoStageRate", 0).getBoolean("TwoStageRateShowAppIcon", true)) {
            icon.setImageResource(context.getApplicationInfo().icon);
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
        RatingBar bar = (RatingBar) dialog.findViewById(R.id.rbRatePromptBar);
        // The listener gets this prompt, the context and the dialog itself.
        bar.setOnRatingBarChangeListener(new RatingChangeListener(this, context, dialog));
        // setCancelable(true) lets Back cancel the dialog, and the cancel goes to this listener.
        dialog.setOnCancelListener(new CancelListener(this, 0));
        return dialog;
    }
}
