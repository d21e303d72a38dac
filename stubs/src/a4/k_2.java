package a4;

import app.function.Supplier;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Stand-in: Kotlin's lazy (SynchronizedLazyImpl), made by the app's code under this shrunk name
 * from an initializer. Hands on to kotlin.LazyKt.lazy.
 */
public final class k_2 implements Lazy {
    private final Lazy lazy;

    public k_2(Supplier initializer) {
        lazy = LazyKt.lazy(initializer::create);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
