package util;

/**
 * Stand-in: the app's code calls shrunk Kotlin string helpers under this name. Only the members
 * called are here.
 */
public final class Joiner {
    private Joiner() {
    }

    /** Kotlin's String plus: the two strings one after the other. */
    public static String concat(String first, String second) {
        return first.concat(second);
    }
}
