package app.analytics.earnings

/**
 * The bounds, in US dollars, of the earnings categories of the last 30 days that
 * [EarningsCategoryTracker] sends: "0-1", "1-10", ... "5000-10000", and "10000+" above the last.
 */
object EarningsCategories {
    val parts: List<Double> = listOf(0.0, 1.0, 10.0, 50.0, 100.0, 500.0, 1000.0, 5000.0, 10000.0)
}
