package collections;

import app.function.Transformer;

import b4.q_2;

/**
 * Stand-in: Kotlin's kotlin.collections.CollectionsKt under a shrunk name, with the members the
 * app calls. Each member hands on to CollectionsKt.
 */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    /** CollectionsKt.joinToString with its defaults (see q_2.d0). */
    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Transformer transform, int defaults) {
        return q_2.d0(iterable, separator, prefix, postfix, transform, defaults);
    }
}
