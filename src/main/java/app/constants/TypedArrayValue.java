/*
 * Array constant that keeps the element type in argumentType and passes a Mapper holding that same
 * type to ArrayValue.
 */
package app.constants;

import attributes.KotlinType;

import java.util.List;

import app.earnings.Mapper;

public final class TypedArrayValue extends ArrayValue {
    public final KotlinType argumentType;
    public TypedArrayValue(List value, KotlinType argumentType) {
        super(value, new Mapper(21, argumentType));
        this.argumentType = argumentType;
    }
}
