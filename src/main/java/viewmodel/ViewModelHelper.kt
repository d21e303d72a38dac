package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** The owner's view model of the class, made by the factory that [factoryProducer] gives. */
object ViewModelHelper {
    /**
     * factoryProducer runs on every call, but the factory is used only when the owner holds no
     * instance yet.
     */
    @JvmStatic
    fun <T : ViewModel> get(owner: ViewModelStoreOwner, modelClass: Class<T>, factoryProducer: () -> ViewModelProvider.Factory): T =
        ViewModelProvider(owner, factoryProducer())[modelClass]
}
