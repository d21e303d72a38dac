/*
 * Short constant typed as the built-in primitive Short; toString widens the value to int and adds
 * a .toShort() suffix, so -3 prints as -3.toShort().
 */
package app.constants;

import attributes.KotlinType;
import attributes.SimpleType;

import builtins.KotlinBuiltIns;
import builtins.PrimitiveType;

import com.google.android.gms.internal.play_billing.i1_2;

import descriptors.ModuleDescriptor;

public final class ShortValue extends IntegralValue {
    public ShortValue(short value) {
        super(Short.valueOf(value));
    }

    @Override
    public KotlinType getType(ModuleDescriptor module) {
        i1_2.q(module, "module");
        KotlinBuiltIns builtIns = module.getBuiltIns();
        builtIns.getClass();
        SimpleType simple = builtIns.getPrimitiveType(PrimitiveType.SHORT);
        // If the fail call returns, throw null raises a NullPointerException, so this method never
        // returns null.
        if (simple == null) {
            KotlinBuiltIns.fail(57);
            throw null;
        }
        return simple;
    }

    @Override
    public String toString() {
        return ((Number) value).intValue() + ".toShort()";
    }
}
