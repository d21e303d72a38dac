/*
 * Immutable result of a billing call that pairs a numeric response code with a debug message, and
 * compares two results by both fields.
 */
package app.billing;

import app.text.StringFormat;

import com.google.android.gms.internal.play_billing.i1_2;

public final class BillingResponse {
    public final int code;
    public final String debugMessage;

    /**
     * The message comes first and the code second, so callers must pass them in that order.
     */
    public BillingResponse(String debugMessage, int i) {
        this.code = i;
        this.debugMessage = debugMessage;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BillingResponse)) {
            return false;
        }
        BillingResponse responseData = (BillingResponse) obj;
        if (this.code != responseData.code) {
            return false;
        }
        if (!i1_2.h(this.debugMessage, responseData.debugMessage)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The message must be non-null here, because its hashCode is called directly; for code 2
        // the result is the message's hash plus 62.
        return this.debugMessage.hashCode() + (this.code * 31);
    }

    public final String toString() {
        return StringFormat.appendAndClose(new StringBuilder("BillingResponse(code=").append(this.code).append(", debugMessage="), this.debugMessage, ')');
    }
}
