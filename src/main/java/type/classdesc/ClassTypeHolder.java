/*
 * Wraps a class descriptor as a TypeHolder whose type is that descriptor's default type. equals
 * and hashCode use only the descriptor, so two holders built from the same descriptor match in
 * hashed collections. toString prints the default type inside "Class{...}".
 */
package type.classdesc;

import descriptorimpl.ClassDescriptorImpl;
import descriptors.ClassDescriptor;

import com.google.android.gms.internal.play_billing.i1_2;

import types.KotlinType;
import types.SimpleType;

public final class ClassTypeHolder implements TypeHolder {

    public final ClassDescriptor classDescriptor;

    @Override
    public final KotlinType getDefaultType() {
        SimpleType defaultType = classDescriptor.defaultType();
        i1_2.p(defaultType, "classDescriptor.defaultType");
        return defaultType;
    }

    @Override
    public final boolean equals(Object obj) {
        // A non-ClassTypeHolder argument, including null, is compared as a null descriptor.
        ClassTypeHolder classTypeHolder = obj instanceof ClassTypeHolder ? (ClassTypeHolder) obj : null;
        ClassDescriptor other = classTypeHolder != null ? classTypeHolder.classDescriptor : null;
        return i1_2.h(this.classDescriptor, other);
    }

    @Override
    public final int hashCode() {
        return this.classDescriptor.hashCode();
    }

    /**
     * Accepts only ClassDescriptorImpl, though the field keeps the wider ClassDescriptor type.
     */
    public ClassTypeHolder(ClassDescriptorImpl classDescriptor) {
        i1_2.q(classDescriptor, "classDescriptor");
        this.classDescriptor = classDescriptor;
    }

    @Override
    public final String toString() {
        SimpleType defaultType = this.classDescriptor.defaultType();
        i1_2.p(defaultType, "classDescriptor.defaultType");
        return "Class{" + defaultType + "}";
    }
}
