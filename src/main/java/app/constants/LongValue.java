/*
 * Long constant whose type is the module's built-in primitive Long and whose text is the number
 * with a .toLong() suffix, so 5 prints as 5.toLong().
 */
package app.constants;

import attributes.KotlinType;
import attributes.SimpleType;

import builtins.KotlinBuiltIns;
import builtins.PrimitiveType;

import com.google.android.gms.internal.play_billing.i1_2;

import descriptors.ModuleDescriptor;

public final class LongValue extends IntegralValue {
    public LongValue(long value) {
        super((Object) Long.valueOf(value));
    }

    @Override
    public KotlinType getType(ModuleDescriptor module) {
        i1_2.q(module, "module");
        KotlinBuiltIns builtIns = module.getBuiltIns();
        builtIns.getClass();
        SimpleType simple = builtIns.getPrimitiveType(PrimitiveType.LONG);
        // If the fail call returns, throw null raises a NullPointerException, so this method never
        // returns null.
        if (simple == null) {
            KotlinBuiltIns.fail(59);
            throw null;
        }
        return simple;
    }

    @Override
    public String toString() {
        return ((Number) value).longValue() + ".toLong()";
    }
}
