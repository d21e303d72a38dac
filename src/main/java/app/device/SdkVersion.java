/*
 * Exposes the platform SDK level through a shared singleton that delegates to
 * CompatVersion.current().
 */
package app.device;

import app.compat.CompatVersion;

public final class SdkVersion {
    public static final SdkVersion INSTANCE = new SdkVersion();

    public final int getSdkVersion() {
        return CompatVersion.current();
    }
}
