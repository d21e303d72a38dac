package app.clicks

import android.widget.EditText

/** A view with an edit text that a clear button empties (kind 0 of [ClickHandler]). */
interface EditTextOwner {
    /**
     * This may be null, like passwordView below; a handler must cope with the field being absent.
     */
    val editText: EditText?
    fun afterClear()
}

/** Something that runs one action on click (kind 1 of [ClickHandler]). */
interface ActionDelegate {
    fun execute()
}

/** A password field whose toggle shows or masks the text (kind 2 of [ClickHandler]). */
interface PasswordToggleOwner {
    val passwordView: EditText?
    fun onToggled()
}
