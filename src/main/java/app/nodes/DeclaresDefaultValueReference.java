/*
 * Function reference of arity one that exposes Node's declaresDefaultValue() as a Transformer for
 * use through its shared INSTANCE. The name, owner class and JVM signature describe the target for
 * reflection; "()Z" means no arguments and a boolean result.
 */
package app.nodes;

import app.model.Node;

import app.impl.NodeInfo;

import com.google.android.gms.internal.play_billing.i1_2;

import app.runtime.FunctionReference;
import app.runtime.Reflection;

import app.reflect.KDeclarationContainer;

import app.function.Transformer;

public final class DeclaresDefaultValueReference extends FunctionReference implements Transformer {
   public static final DeclaresDefaultValueReference INSTANCE = new DeclaresDefaultValueReference(1);

   public DeclaresDefaultValueReference(int arity) {
      super(arity);
   }

   @Override
   public final String getName() {
      return "declaresDefaultValue";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.factory.getOrCreateKotlinClass(Node.class);
   }

   @Override
   public final String getSignature() {
      return "declaresDefaultValue()Z";
   }

   @Override
   public final Object transform(Object node) {
      Node parameter = (Node)node;
      i1_2.q(parameter, "p0");
      // Any Node passed here must also be a NodeInfo for this cast to succeed; the boolean result
      // comes back boxed as an Object.
      return ((NodeInfo)parameter).declaresDefaultValue();
   }
}
