/*
 * Adapts a one-argument transform method to Kotlin's Function1 through invoke.
 */
package app.function;

public interface Transformer extends kotlin.jvm.functions.Function1<Object, Object> {

  Object transform(Object input);

  @Override
  default Object invoke(Object p1) {
    return transform(p1);
  }
}
