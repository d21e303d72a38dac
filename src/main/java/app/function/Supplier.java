/*
 * Adapts a no-argument create method to Kotlin's Function0 through invoke.
 */
package app.function;

public interface Supplier extends kotlin.jvm.functions.Function0<Object> {

  Object create();

  @Override
  default Object invoke() {
    return create();
  }
}
