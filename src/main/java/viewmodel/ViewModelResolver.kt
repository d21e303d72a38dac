package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Gets the owner's view model of the class, built by the creator when the owner has none yet.
 */
object ViewModelResolver {
    @JvmStatic
    fun <T : ViewModel> resolve(owner: ViewModelStoreOwner, modelClass: Class<T>, creator: () -> Any): T {
        // The creator runs only when the owner holds no instance; after that the stored one is
        // returned.
        val factory = object : ViewModelProvider.Factory {
            override fun <V : ViewModel> create(modelClass: Class<V>): V {
                // The creator's result must be of modelClass, or the caller's cast fails.
                @Suppress("UNCHECKED_CAST")
                return creator() as V
            }
        }
        return ViewModelProvider(owner, factory).get(modelClass)
    }
}
