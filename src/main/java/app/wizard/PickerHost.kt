package app.wizard

/**
 * A host activity that takes the state pages push to it.
 */
interface PickerHost {
    /**
     * EditTextOwner stores the state and refreshes its buttons at once.
     */
    fun applyState(state: PageState)
}
