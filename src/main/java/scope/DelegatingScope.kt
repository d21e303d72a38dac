/*
 * Forwards the n_2 calls a through g to delegateScope, which subclasses supply; b, c, f and g are
 * final, so subclasses can override only a, d and e.
 */
package scope

import scope.g_2
import scope.n_2

abstract class DelegatingScope : n_2 {
    override fun a(name: Z4.f_2, location: I4.d_2) = delegateScope.a(name, location)

    final override fun b() = delegateScope.b()

    final override fun c() = delegateScope.c()

    override fun d(kindFilter: g_2, nameFilter: (Z4.f_2) -> Boolean) = delegateScope.d(kindFilter, nameFilter)

    override fun e(name: Z4.f_2, location: I4.d_2) = delegateScope.e(name, location)

    final override fun f() = delegateScope.f()

    final override fun g(name: Z4.f_2, location: I4.d_2) = delegateScope.g(name, location)

    fun getUnwrappedScope(): n_2 {
        // Recurses through nested DelegatingScope delegates until it reaches one that is not a
        // DelegatingScope.
        return if (delegateScope is DelegatingScope) (delegateScope as DelegatingScope).getUnwrappedScope() else delegateScope
    }

    abstract val delegateScope: n_2
}
