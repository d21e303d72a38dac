package coroutine.context

import kotlin.coroutines.CoroutineContext

/**
 * Interface representing a continuation after a suspension point that returns a value of type `T`.
 */
public interface Continuation<in T> {
    /**
     * The context of this continuation.
     */
    public val context: CoroutineContext

    /**
     * Resumes execution of the coroutine with the given result.
     */
    public fun resumeWith(result: Any?)
}
