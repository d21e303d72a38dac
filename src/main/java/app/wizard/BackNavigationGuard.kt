package app.wizard

/**
 * A wizard page that may hold the user on it (for example until a confirmation): the host asks
 * [canNavigateBack] before it leaves the page.
 */
interface BackNavigationGuard {
    /**
     * The host's Next also asks this; false keeps the user on the page.
     */
    fun canNavigateBack(): Boolean
}
