/*
 * Adapts a three-argument combine method to Kotlin's Function3, forwarding invoke's arguments in
 * order.
 */
package app.function;

public interface Combiner3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {

  Object combine(Object a, Object b, Object c);

  @Override
  default Object invoke(Object p1, Object p2, Object p3) {
    return combine(p1, p2, p3);
  }
}
