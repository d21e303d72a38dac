package util;

/**
 * Stand-in: the app's code calls a shrunk hashCode step under this name (outlined from the data
 * classes' hashCode). Only the members called are here.
 */
public final class StringFormat {
    private StringFormat() {
    }

    /** Adds the int's hash to the running hash and multiplies by the factor. */
    public static int combine(int value, int hash, int factor) {
        return (Integer.hashCode(value) + hash) * factor;
    }
}
