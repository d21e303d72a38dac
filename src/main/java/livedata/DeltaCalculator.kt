package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Observes a LiveData for as long as the owner lives, handing the observer only values that are
 * set (not null) and differ from the last one handed on.
 */
object DeltaCalculator {
    @JvmStatic
    fun <T> observeChanges(liveData: LiveData<T>, owner: LifecycleOwner, observer: (T) -> Any?) {
        // Held by this observation alone, so the first non-null value always passes.
        var last: Any? = null
        liveData.observe(owner) { value ->
            if (value != null && value != last) {
                last = value
                observer(value)
            }
        }
    }
}

/** [DeltaCalculator.observeChanges] as an extension. */
fun <T> LiveData<T>.observeChanges(owner: LifecycleOwner, observer: (T) -> Any?) =
    DeltaCalculator.observeChanges(this, owner, observer)
