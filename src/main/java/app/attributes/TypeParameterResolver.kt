/*
 * Resolves a type variable to a projection built from its TypeParameterDescriptor, but only when
 * it is among the type parameters given at construction; any other key yields null.
 */
package app.attributes

import org.jetbrains.kotlin.descriptors.TypeParameterDescriptor

class TypeParameterResolver(typeParameters: ArrayList<TypeVariable>) : DataSourceRegistry() {
    val typeParameters: List<TypeVariable> = typeParameters

    override fun resolveTypeParameter(key: TypeVariable): TypeArgument? {
        if (typeParameters.contains(key)) {
            val descriptor = key.descriptor
            return TypeParameterUtils.createProjection(descriptor as TypeParameterDescriptor)
        } else {
            return null
        }
    }
}
