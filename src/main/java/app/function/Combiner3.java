package app.function;

/**
 * Three-argument function combining its inputs into one result.
 */
public interface Combiner3 extends core.FunctionType {

  Object combine(Object a, Object b, Object c);
}
