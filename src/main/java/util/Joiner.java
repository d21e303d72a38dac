package util;

/**
 * Steps of the hashCode of the data classes: each adds one field's hash to the running hash and
 * multiplies by the factor.
 */
public final class Joiner {
    private Joiner() {
    }

    public static int hashLong(long value, int hash, int factor) {
        return (Long.hashCode(value) + hash) * factor;
    }

    public static int hashString(String value, int hash, int factor) {
        return (value.hashCode() + hash) * factor;
    }
}
