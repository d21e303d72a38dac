package collections;

/**
 * Stand-in: the member-less root of the type-system marker interfaces of kotlin-reflect's copy in
 * this package (kotlin.reflect.jvm.internal.impl.types.model), under the name they extend.
 */
public interface NodeBase {
}
