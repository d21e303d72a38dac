/*
 * Prints its type with a "{Transient} : " prefix and passes the type to Widget.
 */
package type.classdesc;

import types.KotlinType;

public final class TransientClassType extends Widget {

    @Override
    public final String toString() {
        return "{Transient} : " + getDefaultType();
    }

    public TransientClassType(KotlinType type) {
        super(type);
    }
}
