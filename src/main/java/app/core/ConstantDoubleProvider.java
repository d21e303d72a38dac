/*
 * Returns a Double read through a chain of flag holders each time getValue runs; nothing is
 * cached, and the stateless INSTANCE is shared.
 */
package app.core;

import com.google.android.gms.internal.measurement.E4_2;
import com.google.android.gms.internal.measurement.G4_2;
import com.google.android.gms.internal.measurement.H4_2;

import java.util.List;

public final class ConstantDoubleProvider implements ValueSupplier {

    public static final ConstantDoubleProvider INSTANCE = new ConstantDoubleProvider();

    @Override
    public final Object getValue() {
        List allFlags = FlagRegistry.allFlags;
        return (Double) ((G4_2) ((H4_2) E4_2.F.get())).b.a();
    }
}
