/*
 * Returns a millisecond timestamp from a clock picked by id: 0 uses elapsedRealtime, any other id
 * uses currentTimeMillis.
 */
package app.time;

import android.os.SystemClock;

public final class SystemClockSource implements TimeSource {
    public final int id;

	public SystemClockSource(int i) {
        this.id = i;
    }

	/**
	 * The two clocks differ in origin, so values from different ids must not be compared.
	 */
	public final long currentTime() {
        switch (this.id) {
            case 0:
                return SystemClock.elapsedRealtime();
            default:
                return System.currentTimeMillis();
        }
    }
}
