package license

import licensing.LicenseService

/**
 * Asks the licence service whether this install is licensed, or still in its trial.
 */
object LicenseChecker {
    /**
     * Each call asks the service again; nothing is cached here.
     */
    @JvmStatic
    fun isLicensed(): Boolean = LicenseService.checkLicense()

    @JvmStatic
    fun isTrialActive(): Boolean = LicenseService.checkTrial()
}
