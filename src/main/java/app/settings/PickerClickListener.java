package app.settings;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.datepicker.B_2;
import com.google.android.material.datepicker.D_2;
import com.google.android.material.datepicker.a_2;
import com.google.android.material.datepicker.c_2;
import com.google.android.material.datepicker.g_2;
import com.google.android.material.datepicker.r_2;
import com.google.android.material.datepicker.t_2;
import com.google.android.material.timepicker.m_2;

import app.di.UtcCutoffDate;
import app.ui.binding.EightViewBinding;
import callbacks.DateSelectionCallback;
import runtime.IntRef;
import runtime.LongHolder;

/**
 * Opens the date or time picker for the fee approval date.
 */
public final class PickerClickListener implements View.OnClickListener {

    public final int kind; // 0 = date, 1 = time
    public final LongHolder date;

    public final ApprovalFeeFragment owner;

    public final EightViewBinding binding;

    public final IntRef hour;
    public final IntRef minute;

    public PickerClickListener(LongHolder date, ApprovalFeeFragment owner, EightViewBinding binding, IntRef hour, IntRef minute) {
        this.kind = 0;
        this.date = date;
        this.owner = owner;
        this.binding = binding;
        this.hour = hour;
        this.minute = minute;
    }

    public PickerClickListener(IntRef hour, IntRef minute, ApprovalFeeFragment owner, EightViewBinding binding, LongHolder date) {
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
            default:
                onClickTime();
                break;
        }
    }

    /**
     * Picks the preselected day: the stored date only when it is non-zero and not before the
     * cutoff, otherwise the current time, so the picker never opens on a day the constraints
     * reject.
     */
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

        B_2 dateSelector = new B_2();

        // The constraints use the cutoff both as the start bound and in the validator, so days
        // before it can be neither shown nor chosen.
        a_2 constraintsBuilder = new a_2();
        constraintsBuilder.a = UtcCutoffDate.UTC_CUTOFF.getTimeInMillis();
        constraintsBuilder.e = new g_2(UtcCutoffDate.UTC_CUTOFF.getTimeInMillis());
        constraintsBuilder.c = selection;
        c_2 constraints = constraintsBuilder.a();

        // Only fills in the opening month when the built constraints left it unset.
        if (constraints.H == null) {
            // Open at the selected month if it is in range, else at today if in range, else at the start
            t_2 current = null;
            boolean empty = dateSelector.a().isEmpty();
            if (!empty) {
                current = t_2.c((Long) dateSelector.a().iterator().next());
            }
            // Falls back when the selector is empty or its month lies outside the range.
            if (empty || current.a(constraints.E) < 0 || current.a(constraints.F) > 0) {
                t_2 today = new t_2(D_2.d());
                if (today.a(constraints.E) >= 0 && today.a(constraints.F) <= 0) {
                    current = today;
                } else {
                    current = constraints.E;
                }
            }
            constraints.H = current;
        }

        r_2<Long> materialDatePicker = new r_2<>();
        Bundle args = new Bundle();
        args.putInt("OVERRIDE_THEME_RES_ID", 0);
        args.putParcelable("DATE_SELECTOR_KEY", dateSelector);
        args.putParcelable("CALENDAR_CONSTRAINTS_KEY", constraints);
        args.putParcelable("DAY_VIEW_DECORATOR_KEY", null);
        // The title text below is also passed and travels with this resource id in the same
        // bundle.
        args.putInt("TITLE_TEXT_RES_ID_KEY", 2131951953);
        args.putCharSequence("TITLE_TEXT_KEY", "Select 15% fee approval date");
        args.putInt("INPUT_MODE_KEY", 0);
        args.putInt("POSITIVE_BUTTON_TEXT_RES_ID_KEY", 0);
        args.putCharSequence("POSITIVE_BUTTON_TEXT_KEY", null);
        args.putInt("NEGATIVE_BUTTON_TEXT_RES_ID_KEY", 0);
        args.putCharSequence("NEGATIVE_BUTTON_TEXT_KEY", null);
        materialDatePicker.b0(args);

        // The callback shares the same date, hour and minute holders, so a confirmed date writes
        // straight into the state the time picker reads.
        DateSelectionCallback callback = new DateSelectionCallback(date, owner, binding, hour, minute);
        CallbackHolder wrapper = new CallbackHolder(callback);

        materialDatePicker.S0.add(wrapper);

        // Shown through the owner's fragment manager, so it is tied to the owner's lifecycle.
        materialDatePicker.i0(owner.r(), null);

    }

    /**
     * Seeds the time picker from the stored hour and minute, clamped so unset negative values open
     * at 00:00.
     */
    private void onClickTime() {
        m_2 timeModel = new m_2();

        // The period flag follows the hour: 12 or later counts as the afternoon half.
        timeModel.K = Integer.max(hour.element, 0) >= 12 ? 1 : 0;
        timeModel.H = Integer.max(hour.element, 0);
        // Minutes are wrapped into 0..59, for example 75 becomes 15.
        timeModel.I = Integer.max(minute.element, 0) % 60;

        com.google.android.material.timepicker.j_2 timePicker = new com.google.android.material.timepicker.j_2();

        Bundle args = new Bundle();
        args.putParcelable("TIME_PICKER_TIME_MODEL", timeModel);
        args.putInt("TIME_PICKER_TITLE_RES", 0);
        args.putCharSequence("TIME_PICKER_TITLE_TEXT", "Select 15% fee approval time");
        args.putInt("TIME_PICKER_POSITIVE_BUTTON_TEXT_RES", 0);
        args.putInt("TIME_PICKER_NEGATIVE_BUTTON_TEXT_RES", 0);
        args.putInt("TIME_PICKER_OVERRIDE_THEME_RES_ID", 0);


        timePicker.b0(args);

        TimePickerConfirmListener onClickConfirmTime =
                new TimePickerConfirmListener(hour, timePicker, minute, owner, binding, date);

        // Confirming runs the listener that copies the picked time back into the shared holders.
        timePicker.S0.add(onClickConfirmTime);
        timePicker.i0(owner.r(), null);
    }

}
