package app.fragments;

/**
 * Stand-in: the shrunk no-op that R8 left where Kotlin read an unused value (the navigator extras
 * and the channel element); only check, which does nothing.
 */
public final class Joiner {
    private Joiner() {
    }

    public static void check(Object value) {
    }
}
