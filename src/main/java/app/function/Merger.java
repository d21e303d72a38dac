package app.function;

/**
 * Two-argument function combining two values into one.
 */
public interface Merger extends core.FunctionType {

  Object merge(Object first, Object second);
}
