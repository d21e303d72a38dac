package app.products

/**
 * Billing period of a subscription as Play Billing names it (ISO 8601 [code]), with its length
 * in months ([count]).
 */
enum class PeriodUnit(@JvmField val code: String, @JvmField val count: Int) {
    MONTH("P1M", 1),
    THREE_MONTHS("P3M", 3),
    SIX_MONTHS("P6M", 6),
    /**
     * count is used as the number of months in labels and per-month sums.
     */
    YEAR("P1Y", 12)
}
