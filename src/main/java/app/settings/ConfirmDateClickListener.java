/*
 * Handles a dialog's confirm button by giving the owning fragment an ApprovalTimeAction built from
 * the shared date, hour and minute holders.
 */
package app.settings;

import android.content.DialogInterface;

import app.earnings.ApprovalTimeAction;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.LongRef;

public final class ConfirmDateClickListener implements DialogInterface.OnClickListener {
    public final ApprovalFeeFragment owner;
    public final LongRef date;
    public final IntRef hour;
    public final IntRef minute;

    public ConfirmDateClickListener(ApprovalFeeFragment owner, LongRef date, IntRef hour, IntRef minute) {
        this.owner = owner;
        this.date = date;
        this.hour = hour;
        this.minute = minute;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // The holders themselves are passed rather than their current values, so the action shares
        // the state the pickers write.
        owner.registerCallbacks(new ApprovalTimeAction(date, hour, minute, 7));
    }
}
