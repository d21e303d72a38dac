package m4;

import kotlin.jvm.internal.Lambda;

/**
 * Stand-in: Kotlin's kotlin.jvm.internal.Lambda under its shrunk name (the base of a lambda class,
 * built with its arity). Hands on to Lambda.
 */
public abstract class k_2<R> extends Lambda<R> {
    public k_2(int arity) {
        super(arity);
    }
}
