package e4;

import kotlin.coroutines.Continuation;

/**
 * Stand-in: Kotlin's kotlin.coroutines.Continuation under its shrunk name, as the completion that
 * the continuation classes (g4.c_2) are built with. Adds nothing to Continuation.
 */
public interface e_2 extends Continuation<Object> {
}
