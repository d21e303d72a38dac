package app.text;

/**
 * String building helper shared by the generated toString methods.
 */
public final class StringFormat {
    private StringFormat() {
    }

    /** Appends the value and the closing character, and returns the built string. */
    public static String appendAndClose(StringBuilder builder, String value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }
}
