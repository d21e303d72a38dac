/*
 * Stores a coroutine context as an immutable left-leaning chain: each node pairs the newest
 * element with the rest of the context to its left. get walks the chain from newest to oldest.
 * plus removes any element with a matching key before appending, so each key occurs once. equals
 * compares sizes first and then looks up every element of one context in the other.
 */
package coroutine.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Context made of a left context and one element added to it.
 */
internal class CombinedContext(
    private val element: CoroutineContext.Element,
    private val left: CoroutineContext
) : CoroutineContext, Serializable {

    /**
     * The walk is a loop rather than recursion, so long chains don't deepen the stack, and the
     * leftmost plain context answers last.
     */
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    /**
     * fold visits the leftmost, oldest element first, so toString lists elements from oldest to
     * newest.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // Returning the same instance when nothing was removed lets callers detect "unchanged" by
        // identity, and an emptied left collapses to the bare element.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    private fun size(): Int {
        var cur = this
        // The count starts at 2 because the shortest chain is one node whose left is a single
        // element. Example: (C, (B, A)) gives 3.
        var size = 2
        while (true) {
            cur = (cur.left as? CombinedContext) ?: return size
            size++
        }
    }

    override fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this else context.fold<CoroutineContext>(
            this
        ) { acc, element ->
            val removed = acc.minusKey(element.key)
            // Example: [A, B] plus B' removes B and then appends B', giving [A, B'].
            if (removed === EmptyCoroutineContext) element else
                CombinedContext(element, removed)
        }

    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size() == size() && all(
            other
        )

    // True when every element of this context is also found in other.
    private fun all(other: CombinedContext): Boolean {
        var cur = this
        while (true) {
            if (other[cur.element.key] != cur.element) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The leftmost end of the chain is treated as a single element and checked like
                // the others.
                return other[(next as CoroutineContext.Element).key] == next
            }
        }
    }

    /**
     * The hash is the sum of the element hashes along the chain.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()
    override fun toString(): String =
        "[" +
                fold(
                    "",
                    { acc, element ->
                        if (acc.isEmpty()) "$element" else "$acc, $element"
                    }) + "]"
}
