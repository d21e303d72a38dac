/*
 * Opens a Material date picker or time picker for the fee approval moment, depending on which
 * constructor built the listener. Both paths share one LongRef date and IntRef hour and minute
 * holders with the owning fragment and binding. The date path hands them to a
 * DateSelectionCallback wrapped in a CallbackHolder, and the time path hands them to a
 * TimePickerConfirmListener, so a confirmed choice reaches the same shared state. Each picker is
 * shown through the owner's parent fragment manager.
 */
package app.settings;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.timepicker.MaterialTimePicker;

import app.di.UtcCutoffDate;
import app.ui.binding.EightViewBinding;
import callbacks.DateSelectionCallback;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.LongRef;

/**
 * Opens the date or time picker for the fee approval date.
 */
public final class PickerClickListener implements View.OnClickListener {

    /**
     * Fixed by the constructor: the first constructor sets 0 and the second sets 1.
     */
    public final int kind; // 0 = date, 1 = time
    public final LongRef date;

    public final ApprovalFeeFragment owner;

    public final EightViewBinding binding;

    public final IntRef hour;
    public final IntRef minute;

    public PickerClickListener(LongRef date, ApprovalFeeFragment owner, EightViewBinding binding, IntRef hour, IntRef minute) {
        this.kind = 0;
        this.date = date;
        this.owner = owner;
        this.binding = binding;
        this.hour = hour;
        this.minute = minute;
    }

    /**
     * Same fields as the date constructor in a different parameter order; only the kind differs.
     */
    public PickerClickListener(IntRef hour, IntRef minute, ApprovalFeeFragment owner, EightViewBinding binding, LongRef date) {
        this.kind = 1;
        this.hour = hour;
        this.minute = minute;
        this.owner = owner;
        this.binding = binding;
        this.date = date;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                onClickDate();
                break;
            // Any kind other than 0 opens the time picker.
            default:
                onClickTime();
                break;
        }
    }

    private void onClickDate() {
        long selection;
        // A stored date is only preselected when it is set and not before the cutoff
        if (date.element == 0) {
            selection = System.currentTimeMillis();
        } else {
            if (date.element >= UtcCutoffDate.UTC_CUTOFF.getTimeInMillis()) {
                selection = date.element;
            } else {
                selection = System.currentTimeMillis();
            }
        }

        // Both the start bound and the forward validator use the cutoff, so days before it are
        // disabled in the picker.
        CalendarConstraints constraints = new CalendarConstraints.Builder()
                .setStart(UtcCutoffDate.UTC_CUTOFF.getTimeInMillis())
                .setValidator(DateValidatorPointForward.from(UtcCutoffDate.UTC_CUTOFF.getTimeInMillis()))
                .setOpenAt(selection)
                .build();

        // The picker opens at the month of the selection, with no day selected yet.
        MaterialDatePicker<Long> materialDatePicker = MaterialDatePicker.Builder.datePicker()
                .setCalendarConstraints(constraints)
                .setTitleText("Select 15% fee approval date")
                .build();

        // The callback gets the same holders and binding that this listener uses.
        DateSelectionCallback callback = new DateSelectionCallback(date, owner, binding, hour, minute);
        CallbackHolder wrapper = new CallbackHolder(callback);

        // The wrapper adapts the callback to the picker's positive-button listener, so it runs
        // only when a date is confirmed.
        materialDatePicker.addOnPositiveButtonClickListener(wrapper);

        materialDatePicker.show(owner.getParentFragmentManager(), null);

    }

    /**
     * A negative hour or minute is raised to 0 before seeding the picker, so an hour of -1 opens
     * at 0.
     */
    private void onClickTime() {
        // The picker's period follows the hour: 12 or later is the afternoon half. Minutes are
        // wrapped into 0..59, for example 75 becomes 15.
        MaterialTimePicker timePicker = new MaterialTimePicker.Builder()
                .setHour(Integer.max(hour.element, 0))
                .setMinute(Integer.max(minute.element, 0))
                .setTitleText("Select 15% fee approval time")
                .build();

        // The confirm listener needs the picker itself to read back its hour and minute when
        // confirm is pressed.
        TimePickerConfirmListener onClickConfirmTime =
                new TimePickerConfirmListener(hour, timePicker, minute, owner, binding, date);

        timePicker.addOnPositiveButtonClickListener(onClickConfirmTime);
        timePicker.show(owner.getParentFragmentManager(), null);
    }

}
