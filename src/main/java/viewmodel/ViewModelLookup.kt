package viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The view models of the wizard's pages: [get] gives the one the host activity holds, shared by
 * every page.
 */
object ViewModelLookup {
    @JvmStatic
    fun <T : ViewModel> get(fragment: Fragment, type: Class<T>, factory: ViewModelProvider.Factory?): T {
        // This is keyed on the activity, so every page gets the same instance. requireActivity
        // throws once the fragment is detached.
        val activity = fragment.requireActivity()
        // A factory is used only to make the first instance; later calls return that one.
        return (if (factory == null) ViewModelProvider(activity) else ViewModelProvider(activity, factory))[type]
    }
}

/** The page's own view model, made afresh for each page and cleared with it. */
fun <T : ViewModel> obtainViewModel(fragment: Fragment, type: Class<T>, factory: ViewModelProvider.Factory?): T =
    (if (factory == null) ViewModelProvider(fragment) else ViewModelProvider(fragment, factory))[type]
