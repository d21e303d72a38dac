package app.text;

/**
 * Steps that the compiled data classes share for their hashCode and toString.
 */
public final class StringFormat {
    private StringFormat() {
    }

    /** The parts joined into one string. */
    public static String concat(String... parts) {
        // A null part is written as "null"; parts are joined with no separator between them.
        return String.join("", parts);
    }

    /** Adds the value's hash to the running result, then multiplies by the factor. */
    public static int mixHash(int value, int result, int factor) {
        // Value 7, result 3, factor 31 gives (3 + 7) * 31 = 310; the product wraps on int
        // overflow.
        return (result + Integer.hashCode(value)) * factor;
    }

    /** Appends the value and the closing character, and returns the built string. */
    public static String appendAndClose(StringBuilder builder, String value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }
}
