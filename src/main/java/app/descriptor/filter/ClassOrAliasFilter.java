/*
 * Singleton predicate that takes a CallableDescriptorImpl, reads the declaration of its container,
 * and reports as a boxed Boolean whether that declaration is a DelegateDescriptor or a
 * PropertyDescriptor.
 */
package app.descriptor.filter;

import descriptor.DeclarationDescriptor;
import descriptor.DelegateDescriptor;
import descriptor.PropertyDescriptor;

import com.google.android.gms.internal.play_billing.Preconditions;

import app.function.Transformer;

import runtime.Lambda;

import callable.CallableDescriptorImpl;

public final class ClassOrAliasFilter extends Lambda<Object> implements Transformer {
    public static final ClassOrAliasFilter INSTANCE = new ClassOrAliasFilter(1);

    public ClassOrAliasFilter(int i) {
        super(i);
    }

    @Override
    public final Object transform(Object obj) {
        CallableDescriptorImpl callableDescriptorImpl = (CallableDescriptorImpl) obj;
        Preconditions.checkNotNullParameter(callableDescriptorImpl, "it");
        DeclarationDescriptor declaration = callableDescriptorImpl.getContainer().getDeclaration();
        // A null declaration gives false; the boolean is autoboxed to Boolean because transform
        // returns Object.
        return (declaration == null || (!(declaration instanceof DelegateDescriptor) && !(declaration instanceof PropertyDescriptor))) ? false : true;
    }
}
