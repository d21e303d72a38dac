/*
 * Builds response-body converters for Optional types. It returns null for any other raw type. For
 * Optional it asks the registry for a converter of the type argument and wraps the result in
 * OptionalConverter.
 */
package net.jalvovia;

import app.convert.OptionalConverter;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

public final class OptionalConverterFactory extends ConverterFactory {
    /**
     * The factory keeps no state, so one shared instance is enough.
     */
    public static final OptionalConverterFactory INSTANCE = new OptionalConverterFactory();

    @Override public final Converter
    responseBodyConverter(Type type, Annotation[] annotations, DataSourceRegistry registry) {
        if (TypeUtils.getRawType(type) != Optional.class) {
            return null;
        }

        // The cast needs Optional to carry a type argument; a raw Optional type would throw
        // ClassCastException here.
        Type innerType = TypeUtils.getParameterUpperBound(0, (ParameterizedType) type);
        Converter delegate = registry.converterFor(innerType, annotations);
        return new OptionalConverter(delegate);
    }
}
