/*
 * Adapts a five-argument bind method to Kotlin's Function5; invoke casts the fourth argument to
 * String, failing otherwise.
 */
package app.function;

public interface Binder5 extends kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {

  Object bind(Object a, Object b, Object c, String d, Object e);

  @Override
  default Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
    return bind(p1, p2, p3, (String) p4, p5);
  }
}
