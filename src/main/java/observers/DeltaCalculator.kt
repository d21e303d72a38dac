package observers

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Observes a LiveData for the owner's lifecycle, handing each value to the callback. */
object DeltaCalculator {
    @JvmStatic
    fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, callback: (T) -> Any?) {
        // LiveData calls the callback only while the owner is at least started, and removes it
        // when the owner is destroyed.
        liveData.observe(owner) { callback(it) }
    }
}
