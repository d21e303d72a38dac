package app.function;

/**
 * Zero-argument function producing a value.
 */
public interface Supplier extends kotlin.Function {

  Object create();
}
