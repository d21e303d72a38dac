/*
 * Shared one-argument transformer that casts its input to String and returns it unchanged;
 * ComplexInfoWidget passes it in when building the parts breakdown text.
 */
package earnings;

import app.function.Transformer;

import com.google.android.gms.internal.play_billing.i1_2;

import kotlin.jvm.internal.Lambda;

public final class IdentityStringFunction extends Lambda<Object> implements Transformer {
    public static final IdentityStringFunction INSTANCE = new IdentityStringFunction(1);

    @Override
    public final Object transform(Object obj) {
        String str = (String) obj;
        i1_2.q(str, "it");
        return str;
    }

    public IdentityStringFunction(int arity) {
        super(arity);
    }
}
