package revenue;

/**
 * Reports a dialog whose result has nowhere to go: neither its target fragment nor its activity
 * implements app.dialog.DialogCallback. Always throws.
 */
public final class Reporter {
    private Reporter() {
    }

    public static void missingCallback(Object target, Object activity) {
        throw new IllegalStateException("Neither the target fragment " + target + " nor the activity " + activity
                + " implements " + app.dialog.DialogCallback.class.getName());
    }
}
