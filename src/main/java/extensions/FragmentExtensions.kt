package extensions

import android.view.View
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import util.viewBinding as fragmentViewBinding

/**
 * Helpers of the wizard's pages: the page's view binding (see util.viewBinding).
 */
object FragmentExtensions {
    /**
     * Lets Java code use the util.viewBinding extension on a fragment.
     */
    @JvmStatic
    fun <T> viewBinding(fragment: Fragment, bind: (View) -> T): ReadOnlyProperty<Fragment, T> = fragment.fragmentViewBinding(bind)

    /** Called after the page has checked that it has its activity; there is nothing more to do. */
    @JvmStatic
    fun refresh() {
    }
}
