package com.google.android.gms.internal.ads;

/**
 * Stand-in: the app's code calls a shrunk string helper under this name (an outlined
 * StringBuilder start). Only the members called are here.
 */
public final class Rg {
    private Rg() {
    }

    /** A StringBuilder holding the three strings, to be appended to further. */
    public static StringBuilder q(String first, String second, String third) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }
}
