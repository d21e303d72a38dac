package deeplink

import android.net.Uri
import android.view.InputEvent

/**
 * Passes [uri] and [event] to the owner's [EditTextOwner.manager].
 */
suspend fun ((EditTextOwner)).handleEvent(uri: Uri, event: InputEvent) {
    // Returns once the manager's k call finishes.
    manager.k(uri, event)
}
