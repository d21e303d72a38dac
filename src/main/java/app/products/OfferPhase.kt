package app.products

/**
 * Length of a free trial phase as Play Billing names it (ISO 8601 [code]), in [days].
 */
enum class OfferPhase(@JvmField val code: String, @JvmField val days: Int) {
    THREE_DAYS("P3D", 3),
    ONE_WEEK("P1W", 7),
    TWO_WEEKS("P2W", 14),
    /**
     * A month counts as 30 days here, and that is the number the trial label shows.
     */
    ONE_MONTH("P1M", 30)
}
