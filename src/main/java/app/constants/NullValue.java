/*
 * Null constant whose type is the built-in Nothing type made nullable, the Kotlin type of a bare
 * null literal.
 */
package app.constants;

import attributes.KotlinType;
import attributes.SimpleType;

import builtins.KotlinBuiltIns;

import com.google.android.gms.internal.play_billing.i1_2;

import descriptors.ModuleDescriptor;

public final class NullValue extends ConstantValue {
    public NullValue(Object obj) {
        super(obj);
    }

    @Override
    public KotlinType getType(ModuleDescriptor module) {
        i1_2.q(module, "module");
        KotlinBuiltIns builtIns = module.getBuiltIns();
        SimpleType simple = builtIns.getNothingType().makeNullableAsSpecified(true);
        // A null from the nullable conversion goes to the built-ins fail helper, and throw null
        // stops a null from being returned.
        if (simple == null) {
            KotlinBuiltIns.fail(49);
            throw null;
        }
        return simple;
    }
}
