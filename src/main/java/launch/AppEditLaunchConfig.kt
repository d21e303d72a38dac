package launch

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * Companion of the apps edit screen: kind tells which screen the companion belongs to (21: the
 * apps edit screen).
 */
open class AppEditLaunchConfig(@JvmField val kind: Int, @JvmField val flags: Int = 0) {
    /**
     * handleFragment searches only the child fragment manager; with no fragment of that tag, or
     * one that is not a DialogFragment, it does nothing.
     */
    companion object {
        /** Dismisses the rename dialog the fragment shows, if any. */
        @JvmStatic
        fun handleFragment(fragment: Fragment) {
            (fragment.childFragmentManager.findFragmentByTag("ApplicationDetailDialog") as? DialogFragment)?.dismiss()
        }
    }
}
