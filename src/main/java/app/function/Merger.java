/*
 * Adapts a two-argument merge method to Kotlin's Function2 by forwarding invoke.
 */
package app.function;

public interface Merger extends kotlin.jvm.functions.Function2<Object, Object, Object> {

  Object merge(Object first, Object second);

  @Override
  default Object invoke(Object p1, Object p2) {
    return merge(p1, p2);
  }
}
