package appinfo;

/**
 * Facts about the app that its screens show (the rate prompt's feedback email uses its name).
 */
public final class AppInfo {
    /** String resource of the app's name. */
    public final int nameRes;

    public AppInfo(int nameRes) {
        this.nameRes = nameRes;
    }
}
