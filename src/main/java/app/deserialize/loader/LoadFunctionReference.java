/*
 * Function-reference object standing for MemberDeserializer.loadFunction: it reports that method's
 * name, JVM signature and owning class for reflection, and as a two-argument Merger it applies the
 * call to a deserializer and a FunctionProto.
 */
package app.deserialize.loader;

import proto.FunctionProto;

import com.google.android.gms.internal.play_billing.Preconditions;

import app.function.Merger;

import deserialization.MemberDeserializer;

import runtime.FunctionReference;
import runtime.Reflection;

import reflect.KClass;

public final class LoadFunctionReference extends FunctionReference implements Merger {
    /**
     * Arity 2 passed to super counts the receiver plus the single proto argument.
     */
    public static final LoadFunctionReference INSTANCE = new LoadFunctionReference(2);

    public LoadFunctionReference(int i) {
        super(i);
    }

    @Override
    public final String getSignature() {
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;";
    }

    @Override
    public final String getName() {
        return "loadFunction";
    }

    @Override
    public final KClass getOwner() {
        return Reflection.factory.getOrCreateKotlinClass(MemberDeserializer.class);
    }

    @Override
    public final Object merge(Object p0, Object p1) {
        MemberDeserializer p02 = (MemberDeserializer) p0;
        FunctionProto p12 = (FunctionProto) p1;
        Preconditions.checkNotNullParameter(p02, "p0");
        Preconditions.checkNotNullParameter(p12, "p1");
        // p0 is the receiver and p1 the argument; both are null-checked first, so a null in either
        // throws before loadFunction runs.
        return p02.loadFunction(p12);
    }
}
