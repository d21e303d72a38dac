/*
 * Implemented by anything that can report a Kotlin type as its default.
 */
package type.classdesc;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public interface TypeHolder {
    KotlinType getDefaultType();
}
