package licensing;

/**
 * Stand-in for the licence service that the app asks whether it is licensed or in its trial. That
 * service can't be had here, so this stand-in always refuses: no licence and no trial.
 */
public final class LicenseService {
    private LicenseService() {
    }

    /** The service's answer to a licence check. */
    public static boolean checkLicense() {
        return false;
    }

    /** The service's answer to a trial check. */
    public static boolean checkTrial() {
        return false;
    }
}
