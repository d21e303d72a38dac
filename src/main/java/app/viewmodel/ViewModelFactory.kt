/*
 * Lets a ViewModelProvider create view models from a supplied function. Both kinds return the
 * provider's result, cast unchecked to the requested type.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(private val provider: () -> Any?, private val kind: Int) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when (kind) {
            0 -> (provider() as T)
            else -> (provider() as T)
        }
}
