/*
 * A no-argument supplier whose kind picks its work: kinds 0 and 2 compute a value for a property
 * at once, through the Dispatcher's loadConstant or loadDefaultValue, while kind 1 and any other
 * kind wrap a new kind 0 or kind 2 instance in a LazySupplier over the resolver's storage. So kind
 * 1 yields a deferred constant and kind 3 a deferred default value.
 */
package app.dispatch2;

import app.function.Supplier;
import app.lazy.LazyImpl;
import app.lazy.LazySupplier;
import app.lazy.LazyValue;

import keys.Key;

import model.Descriptor;

import values.ComputedValue;

import properties.Property;

import types.ReturnType;

import com.google.android.gms.internal.ads.fh;
import com.google.android.gms.internal.play_billing.i1_2;

import jvm.Lambda;

public final class PropertyLambda extends Lambda<Object> implements Supplier {
    public final Resolver owner;
    public final Descriptor $descriptor;
    public final Property $property;
    /**
     * 0 computes a constant now, 2 a default value now, 1 a lazy constant, and any other value a
     * lazy default value.
     */
    public final int kind;

    public PropertyLambda(Resolver owner, Descriptor descriptor, Property property, int i) {
        super(0);
        this.kind = i;
        this.owner = owner;
        this.$descriptor = descriptor;
        this.$property = property;
    }

    /**
     * Each call resolves the container descriptor from containerKey again, so nothing is cached
     * here; kind 0 uses loadConstant and any other kind loadDefaultValue.
     */
    public final ComputedValue computeValue() {
        int i = this.kind;
        Descriptor descriptor = this.$descriptor;
        Property property = this.$property;
        Resolver resolver = this.owner;
        switch (i) {
            case 0:
                DeclarationDescriptor declarationDescriptor = resolver.resolve((Key) resolver.context.containerKey);
                i1_2.n(declarationDescriptor);
                Dispatcher dispatcher = (Dispatcher) ((fh) resolver.context.components).e;
                ReturnType returnType = property.getReturnType();
                i1_2.p(returnType, "property.returnType");
                return (ComputedValue) dispatcher.loadConstant(declarationDescriptor, descriptor, returnType);
            default:
                DeclarationDescriptor declarationDescriptor2 = resolver.resolve((Key) resolver.context.containerKey);
                i1_2.n(declarationDescriptor2);
                Dispatcher dispatcher2 = (Dispatcher) ((fh) resolver.context.components).e;
                ReturnType returnType2 = property.getReturnType();
                i1_2.p(returnType2, "property.returnType");
                return (ComputedValue) dispatcher2.loadDefaultValue(declarationDescriptor2, descriptor, returnType2);
        }
    }

    /**
     * The wrapped lambda gets kind 0 or 2, whose create computes directly, so wrapping never nests
     * more than one level.
     */
    public final LazySupplier createSupplier() {
        int i = this.kind;
        Descriptor descriptor = this.$descriptor;
        Property property = this.$property;
        Resolver resolver = this.owner;
        switch (i) {
            case 1:
                LazyValue lazyValue = resolver.context.getStorage();
                PropertyLambda lambda = new PropertyLambda(resolver, descriptor, property, 0);
                return new LazySupplier((LazyImpl) lazyValue, lambda);
            default:
                LazyValue lazyValue2 = resolver.context.getStorage();
                PropertyLambda lambda2 = new PropertyLambda(resolver, descriptor, property, 2);
                return new LazySupplier((LazyImpl) lazyValue2, lambda2);
        }
    }

    @Override // app.function.Supplier
    public final Object create() {
        // Cases 0 and 2 share computeValue, which tells them apart by kind; case 1 and default
        // share createSupplier the same way.
        switch (this.kind) {
            case 0:
                return computeValue();
            case 1:
                return createSupplier();
            case 2:
                return computeValue();
            default:
                return createSupplier();
        }
    }
}
