package app.text;

/**
 * Steps that the compiled data classes share for their toString.
 */
public final class Joiner {
    private Joiner() {
    }

    /** The three parts joined into one string. */
    public static String join(String first, String separator, String second) {
        // String concatenation writes a null part as "null", so no argument needs a null check.
        return first + separator + second;
    }

    /** Appends the last field and the closing text, and returns the whole string. */
    public static String appendLast(StringBuilder builder, int value, String end) {
        // The int is appended as its decimal digits: 5 and ")" end the string with "5)".
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
