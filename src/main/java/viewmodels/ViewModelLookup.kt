package viewmodels

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * ViewModelProvider lookups: the view model of the given class held by an activity or a fragment,
 * made on first use by the given factory (or by the default one when none is given).
 */
object ViewModelLookup {

    /**
     * The given factory is used only when the owner holds no instance of the class yet.
     */
    @JvmStatic
    fun <T : ViewModel> ofActivity(owner: ViewModelStoreOwner, modelClass: Class<T>, factory: ViewModelProvider.Factory?): T =
        if (factory == null) ViewModelProvider(owner)[modelClass] else ViewModelProvider(owner, factory)[modelClass]

    /** [creator], when given, makes the view model itself the first time it is asked for. */
    @JvmStatic
    fun <T : ViewModel> ofFragment(fragment: Fragment, modelClass: Class<T>, creator: (() -> Any)?): T {
        // With no creator, the default factory is used, which needs a constructor it can call.
        if (creator == null) {
            return ViewModelProvider(fragment)[modelClass]
        }
        // The creator must return an instance of modelClass. It runs only for the fragment's first
        // request; later requests get the stored instance.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = creator() as VM
        }
        return ViewModelProvider(fragment, factory)[modelClass]
    }
}
