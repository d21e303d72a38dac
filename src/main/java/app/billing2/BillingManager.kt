package app.billing2

/**
 * The app's billing engine, as the application hands it out (app.billing.BillingController).
 */
interface BillingManager
