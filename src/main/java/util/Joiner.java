package util;

/**
 * Steps of the hashCode of the data classes: each adds one field's hash to the running hash and
 * multiplies by the factor. concat is Kotlin's string plus.
 */
public final class Joiner {
    private Joiner() {
    }

    public static int hashLong(long value, int hash, int factor) {
        // Overflow wraps. Example: value 5, hash 0, factor 31 gives (5 + 0) * 31 = 155.
        return (Long.hashCode(value) + hash) * factor;
    }

    public static int hashString(String value, int hash, int factor) {
        // A null value throws NullPointerException.
        return (value.hashCode() + hash) * factor;
    }

    /** Kotlin's String plus: the two strings one after the other. */
    public static String concat(String first, String second) {
        return first.concat(second);
    }
}
