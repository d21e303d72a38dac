/*
 * Creates one CountryCode at class initialization and exposes it as a shared static.
 */
package app.status;

import app.common.CountryCode;

public abstract class SharedDefaults {

    public static final CountryCode sharedInstance;

    static {
        sharedInstance = new CountryCode();
    }
}
