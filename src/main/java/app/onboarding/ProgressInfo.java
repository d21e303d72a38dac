/*
 * Holds one progress message and is compared and hashed by that message alone, so two instances
 * with the same text are equal. DemoDataGenerator creates these to name each phase and to clear
 * the text between phases.
 */
package app.onboarding;

import com.google.android.gms.internal.ads.Rg;
import com.google.android.gms.internal.play_billing.i1_2;

public final class ProgressInfo {
    public final String message;

    public ProgressInfo(String str) {
        i1_2.q(str, "message");
        this.message = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgressInfo)) {
            return false;
        }
        ProgressInfo progressInfo = (ProgressInfo) obj;
        if (!i1_2.h(this.message, progressInfo.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return Rg.p(new StringBuilder("ProgressInfo(message="), this.message, ")");
    }
}
