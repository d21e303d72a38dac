package app.listeners

/**
 * The name under which the subscriptions screen attaches its subscribe button's listener (kind 6:
 * starts the purchase of the subscription chosen in the group): app.clicks.ClickHandler.
 */
typealias ViewClickListener = app.clicks.ClickHandler
