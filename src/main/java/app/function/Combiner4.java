/*
 * Adapts a four-argument combine method to Kotlin's Function4; invoke forwards all four arguments
 * in order.
 */
package app.function;

public interface Combiner4 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {

  Object combine(Object a, Object b, Object c, Object d);

  @Override
  default Object invoke(Object p1, Object p2, Object p3, Object p4) {
    return combine(p1, p2, p3, p4);
  }
}
