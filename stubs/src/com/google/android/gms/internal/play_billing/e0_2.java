package com.google.android.gms.internal.play_billing;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Stand-in: Kotlin's kotlin.collections.CollectionsKt under a shrunk name, with the short member
 * names the app calls. Each member hands on to CollectionsKt.
 */
public final class e0_2 {
    private e0_2() {
    }

    /** CollectionsKt.listOf(vararg): a fixed-size list of the elements. */
    public static List r(Object... elements) {
        return CollectionsKt.listOf(elements);
    }
}
