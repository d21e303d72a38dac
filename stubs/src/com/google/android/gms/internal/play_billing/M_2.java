package com.google.android.gms.internal.play_billing;

/**
 * Stand-in: the app logs a billing result through this shrunk helper of the billing library; it
 * hands on to the result's own toString (response code and debug message).
 */
public final class M_2 {
    private M_2() {
    }

    public static String a(Object billingResult) {
        return String.valueOf(billingResult);
    }
}
