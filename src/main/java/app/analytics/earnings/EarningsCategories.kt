package app.analytics.earnings

/**
 * The bounds, in US dollars, of the earnings categories of the last 30 days that
 * [EarningsCategoryTracker] sends: "0-100", "100-500", and "500+" above the last (the bounds of
 * the tracker's own example; nothing else in the code gives them).
 */
object EarningsCategories {
    /**
     * These are ascending lower bounds: 0, 100 and 500 give the three categories named above.
     */
    val parts: List<Double> = listOf(0.0, 100.0, 500.0)
}
