package app.settings;

import android.view.View;

import app.ui.binding.EightViewBinding;
import runtime.IntRef;
import runtime.LongHolder;

/**
 * Stores the time chosen in the time picker and refreshes the shown date and time.
 */
public final class TimePickerConfirmListener implements View.OnClickListener {
    public final IntRef hour;
    public final com.google.android.material.timepicker.j_2 timePicker;
    public final IntRef minute;
    public final ApprovalFeeFragment owner;
    public final EightViewBinding binding;
    public final LongHolder date;

    public TimePickerConfirmListener(IntRef hour, com.google.android.material.timepicker.j_2 timePicker, IntRef minute, ApprovalFeeFragment owner, EightViewBinding binding, LongHolder date) {
        this.hour = hour;
        this.timePicker = timePicker;
        this.minute = minute;
        this.owner = owner;
        this.binding = binding;
        this.date = date;
    }

    @Override
    public final void onClick(View view) {
        // The hour is taken modulo 24 so a value of 24 is stored as 0.
        hour.element = timePicker.m1.H % 24;
        minute.element = timePicker.m1.I;

        // Refreshes the shown text from the shared holders, which keep the date chosen earlier.
        owner.updateDateTime(binding, date.element, hour.element, minute.element);
    }
}
