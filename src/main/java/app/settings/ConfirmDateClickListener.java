package app.settings;

import android.content.DialogInterface;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.LongRef;

/**
 * Dialog button that hands the chosen date, hour and minute to the owner's target.
 */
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

        // The action reads the same holders the pickers write, so it sees the latest choices at
        // click time.
        owner.registerCallbacks(callback -> {
            Calendar instance = Calendar.getInstance();
            // Keeps the date of the stored time in the default time zone and replaces only the
            // time of day.
            instance.setTimeInMillis(date.element);
            // A negative hour or minute is clamped to 0, and seconds and milliseconds are
            // cleared; hour -1 with minute 30 gives 00:30:00.000 on the stored day.
            instance.set(Calendar.HOUR_OF_DAY, Integer.max(0, hour.element));
            instance.set(Calendar.MINUTE, Integer.max(0, minute.element));
            instance.set(Calendar.SECOND, 0);
            instance.set(Calendar.MILLISECOND, 0);
            callback.saveFeeDate(instance.getTimeInMillis());
            return Unit.INSTANCE;
        });
    }
}
