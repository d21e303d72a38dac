package throttling

/**
 * Spaces out an action (the dashboard's interstitial): the caller skips it while the last run,
 * by SystemClock.elapsedRealtime, is within [minIntervalMillis], and records each run in
 * [lastRunAt]. One shared instance, from ServiceLocator.
 */
class Throttle(@JvmField val minIntervalMillis: Long = 60_000L) {
    /**
     * Null means no run has been recorded yet. Values are elapsedRealtime milliseconds.
     */
    @JvmField
    var lastRunAt: Long? = null
}
