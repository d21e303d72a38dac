/*
 * Shared stateless Function that casts each input to h1_2 and returns its b() result; any other
 * input type throws ClassCastException.
 */
package app.billing2;

import com.google.android.gms.internal.play_billing.h1_2;

import java.util.function.Function;

public final class BillingResultMapper implements Function {
    public static final BillingResultMapper INSTANCE = new BillingResultMapper();

    @Override
    public final Object apply(Object obj) {
        return ((h1_2) obj).b();
    }
}
