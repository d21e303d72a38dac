package com.google.android.gms.internal.ads;

/**
 * Stand-in for the shrunk string helpers that R8 placed under this name (Kotlin string templates
 * outlined): p appends a value and a suffix to a builder and returns the text; q starts a builder
 * with three strings.
 */
public final class Rg {
    private Rg() {
    }

    public static String p(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder q(String first, String second, String third) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }

    /** The two strings joined. */
    public static String n(String first, String second) {
        return first + second;
    }

    /** The three strings joined. */
    public static String o(String first, String second, String third) {
        return first + second + third;
    }
}
