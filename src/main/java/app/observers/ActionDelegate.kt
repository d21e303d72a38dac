package app.observers

import androidx.lifecycle.Observer

/**
 * Observer that hands every value to [action]; [kind] tells the places it is made apart.
 */
class ActionDelegate<T>(@JvmField val kind: Int, private val action: (T) -> Unit) : Observer<T> {
    /**
     * Every change goes straight to action; kind is not read here.
     */
    override fun onChanged(value: T) {
        action(value)
    }
}
