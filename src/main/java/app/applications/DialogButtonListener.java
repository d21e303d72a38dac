package app.applications;

import android.content.DialogInterface;

import app.subscriptions.SubscriptionsBaseActivity;

/**
 * Mode 0 dismisses the dialog. Any other mode cancels it, which also triggers any cancel listener.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DialogButtonListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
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
