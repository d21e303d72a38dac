package app.status;

import com.google.android.gms.internal.play_billing.i1_2;

/**
 * Compares by a constant status, so every instance compares as equal.
 */
public abstract class StatusComparable implements Comparable {

    public final int compareStatus(Object other) {
        // The cast throws ClassCastException for a non-StatusComparable argument before any result
        // is returned.
        i1_2.q((StatusComparable) other, "other");
        return Widget.ERROR.compareTo(Widget.ERROR);
    }

    @Override
    public final int compareTo(Object other) {
        return compareStatus(other);
    }
}
