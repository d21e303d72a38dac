package features

/**
 * What this build of the app offers. It is the free version: paid features come only with a
 * subscription, checked where they are offered.
 */
object FeatureFlags {

    /** Whether this build is the paid version of the app; it is not. */
    @JvmStatic
    fun isPaidVersion(): Boolean = false
}
