package m4;

/**
 * Stand-in: a class of Kotlin's kotlin.jvm.internal under its shrunk name, known only as the type
 * of a local that a continuation class saves across a suspension (no code reads a member of it).
 */
public final class w_2 {
    private w_2() {
    }
}
