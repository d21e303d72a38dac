package app.function;

/**
 * Four-argument function combining its inputs into one result.
 */
public interface Combiner4 extends kotlin.Function {

  Object combine(Object a, Object b, Object c, Object d);
}
