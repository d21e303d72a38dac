/*
 * Handles the send button of the feedback dialog. With non-empty text, it closes the dialog and
 * follows the RatingSelection and its RatingChangeListener to the owner's RatingClickListener. It
 * then composes an email share intent carrying the app version, the chosen star rating and the
 * typed text. With empty text, it keeps the dialog open and shows a toast instead.
 */
package app.rating2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.internal.ads.Rg;
import com.google.android.gms.internal.play_billing.i1_2;

import app.ui.controls.ShareIntentBuilder;

import about.AppInfo;

import util.Joiner;

import text.EntryWriter;

import java.util.ArrayList;

import rating.RatingClickListener;

public final class FeedbackClickListener implements View.OnClickListener {
    public final EditText feedbackText;
    public final Dialog dialog;
    public final RatingSelection rating;
    public final Context context;

    public FeedbackClickListener(EditText feedbackText, Dialog dialog, RatingSelection rating, Context context) {
        this.feedbackText = feedbackText;
        this.dialog = dialog;
        this.rating = rating;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        EditText feedbackText = this.feedbackText;
        // getText() is checked for null before length, so a missing or empty text falls through to
        // the toast branch and the dialog stays on screen.
        if (feedbackText.getText() != null && feedbackText.getText().length() > 0) {
            this.dialog.dismiss();
            RatingSelection selection = this.rating;
            if (selection != null) {
                String feedback = feedbackText.getText().toString();
                RatingChangeListener listener = selection.listener;
                RatingClickListener widgetData = listener.owner.listener;
                // Without a RatingClickListener on the owner, the dialog has already been
                // dismissed but nothing is sent.
                if (widgetData != null) {
                    Context appContext = widgetData.context;
                    i1_2.q(appContext, "$this_apply");
                    AppInfo appInfo = widgetData.appInfo;
                    i1_2.q(appInfo, "$appInfo");
                    ShareIntentBuilder builder = new ShareIntentBuilder(appContext, 1);
                    ((Intent) builder.intent).setType("message/rfc822");
                    // toAddresses is created lazily if the builder has none yet, before the
                    // recipient is added.
                    if ((ArrayList) builder.toAddresses == null) {
                        builder.toAddresses = new ArrayList<>();
                    }

                    ((ArrayList) builder.toAddresses).add("feedback@mail.example");
                    String subject = Joiner.concat(appContext.getString(appInfo.getTitleRes()), " Feedback");
                    ((Intent) builder.intent).putExtra("android.intent.extra.SUBJECT", subject);

                    // A debug build appends /DEBUG, so a versionName of X is reported as X/DEBUG;
                    // a NameNotFoundException from the package lookup leaves ? instead.
                    String versionName;
                    try {
                        versionName = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
                        if (widgetData.debug) {
                            versionName = versionName + "/DEBUG";
                        }
                        i1_2.n(versionName);
                    } catch (PackageManager.NameNotFoundException e) {
                        versionName = "?";
                    }

                    // The float rating is appended as text, so a two-star choice appears as 2.0;
                    // the whole body then passes through EntryWriter.format.
                    String body = EntryWriter.format(Rg.q("\nUser provided following feedback:\n\nApplication version: ",
                            versionName, "\nRating: ").append(selection.rating).append("\nText feedback:\n").append(feedback)
                            .append("\n\n").toString());
                    ((Intent) builder.intent).putExtra("android.intent.extra.TEXT", (CharSequence) body);
                    builder.chooserTitle = appContext.getString(2131952069);
                    builder.startChooser();
                }
            }
        } else {
            // Duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(this.context, 2131952074, 1).show();
        }
    }
}
