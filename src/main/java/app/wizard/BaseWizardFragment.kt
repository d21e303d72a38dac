package app.wizard

import android.os.Bundle
import app.util.Logger
import androidx.fragment.app.Fragment as FragmentHost

abstract class BaseWizardFragment(layoutId: Int) : FragmentHost(layoutId) {
    /**
     * Passes layout id 0 to the main constructor.
     */
    constructor() : this(0)

    fun notifyHost() {
        val hostActivity = requireActivity()
        if (hostActivity is EditTextOwner) {
            (hostActivity as EditTextOwner).update()
        } else {
            // Hosts must implement EditTextOwner; any other host fails here.
            throw UnsupportedOperationException("Parent activity should extend ${EditTextOwner::class.java.name}")
        }
    }

    open fun isOptional(): Boolean {
        return false
    }

    open fun isReady(): Boolean {
        return true
    }

    fun pushState(state: PageState) {
        val hostActivity = activity
        if (hostActivity == null) {
            // Detached fragment: the state change is dropped with a log, not thrown.
            Logger.info("Owning activity is null, updating state does not make sense anymore.")
        } else if (hostActivity is PickerHost) {
            (hostActivity as EditTextOwner).applyState(state)
        } else {
            throw UnsupportedOperationException("Parent activity should implement ${PickerHost::class.java.name}")
        }
    }

    /**
     * Asked by the host when the user presses Next; a page may hold the user (and, for example,
     * ask for a confirmation first).
     */
    open fun canGoToNextPage(): Boolean {
        return true
    }

    /** Moves the host on to the next page, as the Next button does. */
    fun goToNextPage() {
        (requireActivity() as EditTextOwner).next()
    }

    abstract fun getStateBundle(): Bundle
}
