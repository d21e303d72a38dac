package b4;

import app.function.Transformer;

import kotlin.collections.CollectionsKt;

/**
 * Stand-in: Kotlin's kotlin.collections.CollectionsKt under its shrunk name, for the one call that
 * Java cannot make by the real name: joinToString with its defaults, taking the app's Transformer.
 */
public final class q_2 {
    private q_2() {
    }

    /**
     * CollectionsKt.joinToString with its defaults (mask bit 1: separator, 2: prefix, 4: postfix,
     * 8: limit, 16: truncated); the transform may be null.
     */
    public static String d0(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Transformer transform, int defaults) {
        return CollectionsKt.joinToString(iterable,
                (defaults & 1) != 0 || separator == null ? ", " : separator,
                (defaults & 2) != 0 || prefix == null ? "" : prefix,
                (defaults & 4) != 0 || postfix == null ? "" : postfix,
                -1, "...",
                transform == null ? null : item -> (CharSequence) String.valueOf(transform.transform(item)));
    }
}
