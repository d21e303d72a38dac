package app.ui2;

import android.widget.RadioGroup;

/**
 * An interface for a checkable view that reports changes through a {@link RadioGroup.OnCheckedChangeListener}.
 */
public interface CheckableRadioGroup {

    /**
     * Sets the checked state.
     *
     * @param flag the flag
     */
    void setChecked(boolean flag);

    /**
     * Returns the checked state.
     */
    boolean isChecked();

    /**
     * Set an instance of {@link android.widget.RadioGroup.OnCheckedChangeListener}.
     *
     * @param listener an instance of listener
     */
    void setCheckedChangedListener(final RadioGroup.OnCheckedChangeListener listener);
}
