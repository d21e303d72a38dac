/*
 * Represents a captured type projection as a type constructor with no parameters. Its supertypes
 * come lazily from an optional supplier, computed once and then cached. Each copy made by refine
 * points back through original to the first instance, which has no original of its own. Equality
 * and hashing both use that root, so every refinement of one capture is equal to the others and
 * hashes alike.
 */
package typecapture

import B4.b0_2
import app.dispatch.DispatchingLambda
import d5.b_2
import q5.d0_2
import q5.z_2

/**
 * Type constructor for a captured type projection.
 *
 */
class CapturedType(
    private val projection: d0_2,
    private var supplier: (() -> List<z_2>)? = null,
    private val original: CapturedType? = null,
    private val annotations: b0_2? = null
) :
    b_2 {

    // Supertypes are computed once, on first use, from the supplier (if any).
    private val supertypes: kotlin.Lazy<List<z_2>?> =
        lazy(LazyThreadSafetyMode.PUBLICATION) { supplier?.invoke() }

    override fun a(): List<b0_2> {
        return emptyList()
    }

    override fun b(): Boolean {
        return false
    }

    override fun c(): d0_2 {
        return projection
    }

    override fun d(): B4.i_2? {
        return null
    }

    override fun e(): Collection<z_2> {
        // With no supplier, or a supplier that returns null, the result is an empty list.
        return supertypes.value ?: emptyList()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (CapturedType::class.java != (if (other != null) other.javaClass else null)) {
            return false
        }
        other as CapturedType
        // Compares roots by identity, where an instance with no original is its own root.
        return (if (original != null) original else this) === (if (other.original != null) other.original else other)
    }

    override fun hashCode(): Int {
        return if (original != null) original.hashCode() else super.hashCode()
    }

    override fun toString(): String {
        return "CapturedType($projection)"
    }

    override fun p(): y4.l_2 {
        val type: z_2 = projection.c()
        return j2.v2_2.H(type)
    }

    /**
     * A new supplier, a DispatchingLambda over this and the refiner, is made only when this
     * instance has one. Annotations are carried over unchanged.
     */
    fun refine(kotlinTypeRefiner: r5.h_2): CapturedType {
        return CapturedType(
            projection.b(kotlinTypeRefiner),
            if (supplier != null) DispatchingLambda(this, 22, kotlinTypeRefiner) else null,
            if (original != null) original else this, annotations
        )
    }
}
