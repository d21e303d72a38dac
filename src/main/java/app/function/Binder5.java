package app.function;

/**
 * Five-argument function whose fourth argument is a String.
 */
public interface Binder5 extends core.FunctionType {

  Object bind(Object a, Object b, Object c, String d, Object e);
}
