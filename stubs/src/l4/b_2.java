package l4;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in: Kotlin's kotlin.jvm.functions.Function1 under its shrunk name, whose invoke the app's
 * lambda classes implement as p. invoke hands on to p.
 */
public interface b_2 extends Function1 {
    /** invoke. */
    Object p(Object obj);

    @Override
    default Object invoke(Object obj) {
        return p(obj);
    }
}
