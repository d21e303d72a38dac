package text;

/**
 * Stand-in: the app's code calls a shrunk hashCode step under this name (outlined from the data
 * classes' hashCode). Only the members called are here.
 */
public final class Joiner {
    private Joiner() {
    }

    /** Adds the string's hash to the running hash and multiplies by the factor. */
    public static int combine(String value, int hash, int factor) {
        return (value.hashCode() + hash) * factor;
    }
}
