package b4;

import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * Stand-in: Kotlin's kotlin.collections.ArraysKt under its shrunk name, with the short member
 * names the app calls. Each member hands on to ArraysKt.
 */
public final class l_2 {
    private l_2() {
    }

    /** ArraysKt.toList. */
    public static <T> List<T> E0(T[] array) {
        return ArraysKt.toList(array);
    }
}
