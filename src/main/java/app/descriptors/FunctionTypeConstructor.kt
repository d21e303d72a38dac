/*
 * Builds the supertypes of a function class's type constructor: a FUNCTION kind gets one
 * supertype, a SUSPEND kind one created with the flag set, and any other kind none.
 */
package app.descriptors

import app.classifiers.ClassifierDescriptor
import app.lazy.PasswordToggleOwner
import app.supertypes.SupertypeFactory
import scope.AbstractTypeConstructor

class FunctionTypeConstructor(storageManager: PasswordToggleOwner, declarationDescriptor: ClassifierDescriptor) : AbstractTypeConstructor(storageManager, declarationDescriptor) {
    override fun getSupertypes(): List<Any?>? {
        // The cast throws ClassCastException if the descriptor is not a FunctionClassDescriptor.
        val functionClass = declarationDescriptor as FunctionClassDescriptor
        when (functionClass.functionKind) {
            FunctionKind.FUNCTION -> return listOf<Any>(SupertypeFactory.create(functionClass, false))
            FunctionKind.SUSPEND -> return listOf<Any>(SupertypeFactory.create(functionClass, true))
            else -> return emptyList<Any>()
        }
    }
}
