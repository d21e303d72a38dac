package deeplink

/**
 * Calls `f` on the owner's [EditTextOwner.manager] and returns its result.
 */
suspend fun ((EditTextOwner)).resolve() = manager.f()
