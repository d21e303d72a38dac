/*
 * Singleton predicate over a CallableDescriptorImpl that is true only when its container's
 * declaration is a PropertyDescriptor whose delegate is a DelegateDescriptor.
 */
package app.descriptor.filter;

import descriptor.DeclarationDescriptor;
import descriptor.DelegateDescriptor;
import descriptor.PropertyDescriptor;

import com.google.android.gms.internal.play_billing.Preconditions;

import app.function.Transformer;

import runtime.Lambda;

import callable.CallableDescriptorImpl;

public final class DelegatedPropertyFilter extends Lambda<Object> implements Transformer {
    public static final DelegatedPropertyFilter INSTANCE = new DelegatedPropertyFilter(1);

    public DelegatedPropertyFilter(int i) {
        super(i);
    }

    @Override
    public final Object transform(Object obj) {
        CallableDescriptorImpl callableDescriptorImpl = (CallableDescriptorImpl) obj;
        Preconditions.checkNotNullParameter(callableDescriptorImpl, "it");
        DeclarationDescriptor declaration = callableDescriptorImpl.getContainer().getDeclaration();
        // A null or non-property declaration short-circuits to false before the cast, so the cast
        // to PropertyDescriptor cannot fail; a null delegate also gives false, since instanceof is
        // false for null.
        return (declaration == null || !(declaration instanceof PropertyDescriptor)) ? false : ((PropertyDescriptor) declaration).getDelegate() instanceof DelegateDescriptor;
    }
}
