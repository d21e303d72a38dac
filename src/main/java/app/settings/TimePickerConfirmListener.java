package app.settings;

import android.view.View;

import app.ui.binding.EightViewBinding;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.LongRef;

/**
 * Stores the time chosen in the time picker and refreshes the shown date and time.
 */
public final class TimePickerConfirmListener implements View.OnClickListener {
    public final IntRef hour;
    public final com.google.android.material.timepicker.MaterialTimePicker timePicker;
    public final IntRef minute;
    public final ApprovalFeeFragment owner;
    public final EightViewBinding binding;
    public final LongRef date;

    public TimePickerConfirmListener(IntRef hour, com.google.android.material.timepicker.MaterialTimePicker timePicker, IntRef minute, ApprovalFeeFragment owner, EightViewBinding binding, LongRef date) {
        this.hour = hour;
        this.timePicker = timePicker;
        this.minute = minute;
        this.owner = owner;
        this.binding = binding;
        this.date = date;
    }

    @Override
    public final void onClick(View view) {
        // The picker gives the hour modulo 24, so a value of 24 is stored as 0.
        hour.element = timePicker.getHour();
        minute.element = timePicker.getMinute();

        // Refreshes the shown text from the shared holders, which keep the date chosen earlier.
        owner.updateDisplay(binding, date.element, hour.element, minute.element);
    }
}
