/*
 * Singleton Transformer that casts its input to CallableDescriptorImpl and maps it to the name
 * that DescriptorUtils.getName returns.
 */
package app.descriptor.filter;

import app.function.Transformer;

import runtime.Lambda;

import callable.CallableDescriptorImpl;
import callable.DescriptorUtils;

public final class DescriptorNameMapper extends Lambda<Object> implements Transformer {
    public static final DescriptorNameMapper INSTANCE = new DescriptorNameMapper(1);

    public DescriptorNameMapper(int i) {
        super(i);
    }

    @Override
    public final Object transform(Object obj) {
        // Input of any other type throws ClassCastException; no null check is made here.
        return DescriptorUtils.getName((CallableDescriptorImpl) obj);
    }
}
