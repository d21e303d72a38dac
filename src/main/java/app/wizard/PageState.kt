package app.wizard

/**
 * State a wizard page reports to its host: OK lets the user move on, WORKING holds the buttons
 * while the page does its work.
 */
enum class PageState {
    OK,
    /**
     * While WORKING the host turns off Back and Next and ignores back presses.
     */
    WORKING
}
