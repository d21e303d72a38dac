/*
 * Records the device's current time-zone offset in minutes and its language-country tag when
 * collect runs.
 */
package app.core;

import android.accounts.AccountManager;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class DeviceContext extends Collector {
    public AccountManager accountManager;
    public Boolean cachedFlag;
    public String localeTag;
    public long timeOffsetMinutes;
    public long timestamp;

    public DeviceContext(MeasurementHost host) {
        super(host);
    }

    @Override
    public final boolean collect() {
        Calendar calendar = Calendar.getInstance();
        TimeUnit scheduledThreadPoolExecutorWrapper = TimeUnit.MINUTES;
        // Calendar field 15 is ZONE_OFFSET and 16 is DST_OFFSET, both in milliseconds; for
        // example, 3,600,000 + 0 gives 60 minutes.
        this.timeOffsetMinutes = scheduledThreadPoolExecutorWrapper.convert(calendar.get(16) + calendar.get(15), TimeUnit.MILLISECONDS);
        Locale locale = Locale.getDefault();
        // Lower-casing with Locale.ENGLISH avoids case rules that vary by locale, giving tags such
        // as en-us.
        this.localeTag = app.text.StringFormat.concat(locale.getLanguage().toLowerCase(Locale.ENGLISH), "-", locale.getCountry().toLowerCase(Locale.ENGLISH));
        return false;
    }
}
