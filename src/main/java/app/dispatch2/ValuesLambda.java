/*
 * A deferred loader that captures a resolver, a declaration descriptor, annotations, two int
 * positions and a container source, and only on create asks the resolver context's Dispatcher to
 * loadValues with them, passing the result through CollectionsKt.w0. Nothing is cached, so each
 * create call loads again.
 */
package app.dispatch2;

import model.ContainerSource;

import annotations.Annotations;

import collections.CollectionsKt;

import app.function.Supplier;

import com.google.android.gms.internal.ads.fh;

import jvm.Lambda;

public final class ValuesLambda extends Lambda<Object> implements Supplier {
    public final Resolver owner;
    public final DeclarationDescriptor $descriptor;
    public final Annotations $options;
    public final int $startPos;
    public final int $endPos;
    public final ContainerSource $containerSource;

    public ValuesLambda(Resolver owner, DeclarationDescriptor declarationDescriptor, Annotations annotations, int i, int i2, ContainerSource containerSource) {
        super(0);
        this.owner = owner;
        this.$descriptor = declarationDescriptor;
        this.$options = annotations;
        this.$startPos = i;
        this.$endPos = i2;
        this.$containerSource = containerSource;
    }

    @Override // app.function.Supplier
    public final Object create() {
        // The component must be a Dispatcher for the cast to succeed; it is then used only through
        // the Evaluator type.
        Evaluator evaluator = (Dispatcher) ((fh) this.owner.context.components).e;
        DeclarationDescriptor declarationDescriptor = this.$descriptor;
        Annotations annotations = this.$options;
        int i = this.$startPos;
        int i2 = this.$endPos;
        ContainerSource containerSource = this.$containerSource;
        // loadValues must return an Iterable, or this cast fails.
        return CollectionsKt.w0((Iterable) evaluator.loadValues(declarationDescriptor, annotations, i, i2, containerSource));
    }
}
