package text;

/**
 * Stand-in: the app's code calls a shrunk string helper under this name (Kotlin string templates,
 * outlined). Only the members called are here.
 */
public final class StringFormat {
    private StringFormat() {
    }

    /** The four strings one after the other. */
    public static String concat(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }
}
