/*
 * Stateless one-argument lambda, used through its shared INSTANCE, that maps each Wrapper given to
 * transform to its getValue() result; any other argument type fails the cast.
 */
package app.nodes;

import app.model.Wrapper;

import com.google.android.gms.internal.play_billing.i1_2;

import kotlin.jvm.internal.Lambda;

import app.function.Transformer;

public final class ValueFieldReference extends Lambda<Object> implements Transformer {
   public static final ValueFieldReference INSTANCE = new ValueFieldReference(1);

   public ValueFieldReference(int arity) {
      super(arity);
   }

   @Override
   public final Object transform(Object item) {
      Wrapper wrapper = (Wrapper)item;
      i1_2.q(wrapper, "it");
      return wrapper.getValue();
   }
}
