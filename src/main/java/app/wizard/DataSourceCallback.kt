package app.wizard

/**
 * A wizard host that a page can tell to move on once the user has confirmed the page's choice.
 */
interface DataSourceCallback {
    /**
     * In EditTextOwner this skips the page's checks; at the last step it finishes.
     */
    fun commit()
}
