/*
 * String constant typed as the module's built-in String type, printed between double quotes.
 */
package app.constants;

import attributes.KotlinType;

import com.google.android.gms.internal.play_billing.i1_2;

import descriptors.ModuleDescriptor;

import text.StringFormat;

public final class StringValue extends ConstantValue {
    public StringValue(String value) {
        super((Object) value);
        i1_2.q(value, "value");
    }

    /**
     * Takes an already boxed value; toString casts it to String, so a non-String object fails
     * there.
     */
    public StringValue(Object obj) {
        super(obj);
    }

    @Override
    public KotlinType getType(ModuleDescriptor module) {
        i1_2.q(module, "module");
        return module.getBuiltIns().getStringType();
    }

    @Override
    public String toString() {
        // Starts the builder with an opening double quote and has StringFormat.appendAndBuild add
        // the value and a closing quote.
        return StringFormat.appendAndBuild(new StringBuilder("\""), (String) value, '\"');
    }
}
