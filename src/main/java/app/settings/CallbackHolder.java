package app.settings;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import app.function.Transformer;
import callbacks.DateSelectionCallback;

/**
 * Holds the callback that runs when a date is confirmed in the date picker.
 */
public final class CallbackHolder implements MaterialPickerOnPositiveButtonClickListener<Long> {
    /**
     * Kept as the general transformer type though the constructor only accepts a
     * DateSelectionCallback.
     */
    public final Transformer callback;

    public CallbackHolder(DateSelectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onPositiveButtonClick(Long selection) {
        callback.transform(selection);
    }
}
