@file:Suppress("UNCHECKED_CAST")

package app.sequences

import app.function.Merger
import app.function.Supplier
import app.function.Transformer

/**
 * Iterator over a [MapFlow] in one of two modes: mode 0 generates items from a seed and a
 * next-value function until one is null, mode 1 maps each source item together with its index.
 */
class SequenceIterator : Iterator<Any?> {
    private val mode: Int
    private val seq: MapFlow<*, *>

    // mode 0: the pending item; mode 1: the source iterator
    private var nextValue: Any? = null

    // mode 0: -2 for initial unknown, -1 for next unknown, 0 for done, 1 for continue; mode 1: the next index
    private var state = 0

    constructor(seq: MapFlow<*, *>) {
        mode = 1
        this.seq = seq
        nextValue = (seq.source as ElementSequence<*>).iterator()
    }

    constructor(seq: MapFlow<*, *>, marker: Int) {
        mode = 0
        this.seq = seq
        state = -2
    }

    /**
     * The first call asks the supplier for the seed; later calls feed the previous item to the
     * next-value function, so a null item ends the sequence for good.
     */
    fun calcNext() {
        val next: Any? = if (state == -2) {
            (seq.source as Supplier<*>).invoke()
        } else {
            (seq.function as Transformer<Any, *>).invoke(nextValue!!)
        }
        nextValue = next
        state = if (next == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        when (mode) {
            0 -> {
                if (state < 0) {
                    calcNext()
                }
                return state == 1
            }
            else -> return (nextValue as Iterator<*>).hasNext()
        }
    }

    override fun next(): Any? {
        when (mode) {
            0 -> {
                // Computing lazily here lets next() work without a prior hasNext() call, and
                // hasNext() can be called repeatedly without advancing.
                if (state < 0) {
                    calcNext()
                }
                if (state == 0) {
                    throw NoSuchElementException()
                }
                val result = nextValue
                // Marking the next item unknown defers calling the function until it is asked for,
                // so the function never runs past what is consumed.
                state = -1
                return result
            }
            else -> {
                val function = seq.function as Merger<Int, Any?, *>
                val index = state
                state = index + 1
                // The index is checked after incrementing, so once state wraps past Int.MAX_VALUE
                // every later call throws.
                if (index < 0) {
                    throw ArithmeticException("Index overflow has happened.")
                }
                return function.invoke(index, (nextValue as Iterator<*>).next())
            }
        }
    }
}
