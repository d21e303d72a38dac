package type.classdesc;

import types.KotlinType;

/**
 * Anything that can supply a default KotlinType.
 */
public interface TypeHolder {
    KotlinType getDefaultType();
}
