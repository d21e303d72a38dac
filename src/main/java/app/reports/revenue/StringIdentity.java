/*
 * Function object that casts its argument to String and returns it unchanged; the shared INSTANCE
 * has arity 1, and a non-String argument fails with a ClassCastException.
 */
package app.reports.revenue;

import com.google.android.gms.internal.play_billing.i1_2;

import app.function.Transformer;

import kotlin.jvm.internal.Lambda;

public final class StringIdentity extends Lambda<Object> implements Transformer {
    public static final StringIdentity INSTANCE = new StringIdentity(1);

    public StringIdentity(int i) {
        super(i);
    }

    @Override
    public final Object transform(Object obj) {
        String str = (String) obj;
        i1_2.q(str, "it");
        return str;
    }
}
