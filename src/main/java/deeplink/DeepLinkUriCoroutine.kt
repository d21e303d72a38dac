package deeplink

import android.net.Uri

/**
 * Passes [uri] to the owner's [EditTextOwner.manager].
 */
suspend fun ((EditTextOwner)).handleUri(uri: Uri) {
    // Returns once the manager's l call finishes.
    manager.l(uri)
}
