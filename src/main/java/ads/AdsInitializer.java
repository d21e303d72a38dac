package ads;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Initializes the Mobile Ads SDK once per process; later calls do nothing.
 */
public final class AdsInitializer {

    private static final AtomicBoolean initialized = new AtomicBoolean(false);

    private AdsInitializer() {
    }

    public static void initialize(Context context) {
        // getAndSet checks and marks in one atomic step, so two threads racing here cannot both
        // initialize.
        if (!initialized.getAndSet(true)) {
            MobileAds.initialize(context);
        }
    }
}
