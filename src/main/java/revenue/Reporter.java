package revenue;

/**
 * Reports a dialog whose asker can't take its answer: neither the target fragment nor the activity
 * implements app.dialog.DialogCallback.
 */
public final class Reporter {
    /**
     * Only the static method is used; no instances.
     */
    private Reporter() {
    }

    /** Always throws. */
    public static void missingCallback(Object target, Object activity) {
        // The message names both objects by toString() and the interface by its full class name.
        throw new IllegalStateException("Neither target fragment " + target + " nor activity " + activity
                + " implements " + app.dialog.DialogCallback.class.getName());
    }
}
