package callbacks;

import app.function.Transformer;
import app.settings.ApprovalFeeFragment;
import app.ui.binding.EightViewBinding;
import kotlin.Unit;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.LongRef;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Takes the day confirmed in the date picker (its UTC midnight) as the fee date, that same day in
 * the default time zone, and shows it with the chosen time.
 */
public final class DateSelectionCallback implements Transformer {
    public final LongRef date;
    public final ApprovalFeeFragment owner;
    public final EightViewBinding binding;
    public final IntRef hour;
    public final IntRef minute;

    public DateSelectionCallback(LongRef date, ApprovalFeeFragment owner, EightViewBinding binding, IntRef hour, IntRef minute) {
        this.date = date;
        this.owner = owner;
        this.binding = binding;
        this.hour = hour;
        this.minute = minute;
    }

    @Override
    public final Object transform(Object selection) {
        // The selection is UTC midnight of the picked day, so the day is read in UTC; read locally
        // west of UTC it would be the day before.
        Calendar day = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        day.setTimeInMillis((Long) selection);
        Calendar local = Calendar.getInstance();
        // clear() zeroes the time fields, so the fee date is local midnight of that day.
        local.clear();
        local.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.element = local.getTimeInMillis();
        // The stored date carries no time; the chosen hour and minute are passed on separately.
        owner.updateDisplay(binding, date.element, hour.element, minute.element);
        return Unit.INSTANCE;
    }
}
