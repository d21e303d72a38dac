package app.applications;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import app.subscriptions.SubscriptionsBaseActivity;

/**
 * Mode 0 dismisses the dialog. Any other mode cancels it, which also triggers any cancel listener.
 * Made with an input, the button submits the purchase code typed in it to Google Play's redeem
 * page.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int mode;

    public final EditText input;
    public final Activity activity;

    public DialogButtonListener(int mode) {
        this(null, null, mode);
    }

    public DialogButtonListener(EditText input, Activity activity, int mode) {
        this.input = input;
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (input != null) {
            String code = input.getText().toString().trim();
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/redeem?code=" + Uri.encode(code))));
            return;
        }
        switch (this.mode) {
            case 0:
                int i2 = UpdateApplicationNameDialog.DEFAULT_FLAGS;
                dialogInterface.dismiss();
                break;
            default:
                int defaultValue = SubscriptionsBaseActivity.defaultValue;
                dialogInterface.cancel();
                break;
        }
    }
}
