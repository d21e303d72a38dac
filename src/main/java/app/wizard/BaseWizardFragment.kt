package app.wizard

import android.os.Bundle
import app.util.Logger
import fragment.FragmentHost

abstract class BaseWizardFragment(layoutId: Int) : FragmentHost(layoutId) {
    /**
     * Passes layout id 0 to the main constructor.
     */
    constructor() : this(0)

    fun notifyHost() {
        val hostActivity = requireHostActivity()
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

    fun pushState(state: AccountPickerMode) {
        val hostActivity = findHostActivity()
        if (hostActivity == null) {
            // Detached fragment: the state change is dropped with a log, not thrown.
            Logger.i("Owning activity is null, updating state does not make sense anymore.")
        } else if (hostActivity is PickerHost) {
            (hostActivity as EditTextOwner).applyState(state)
        } else {
            throw UnsupportedOperationException("Parent activity should implement ${PickerHost::class.java.name}")
        }
    }

    abstract fun getStateBundle(): Bundle
}
