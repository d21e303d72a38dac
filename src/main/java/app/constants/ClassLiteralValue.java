/*
 * Represents a class-literal constant and computes its type as the built-in KClass type applied to
 * a single type argument. The stored value is either a LocalClassValue, whose own type is used
 * directly, or a NormalClassValue, whose ClassId is resolved against the module and then wrapped
 * in array types once per array dimension. An id the module cannot resolve yields an error type
 * instead of an exception, so both of these cases return a KotlinType.
 */
package app.constants;

import attributes.AnnotationsFactory;
import app.attributes.AttributeContainer;
import attributes.KotlinType;
import attributes.SimpleType;
import attributes.TypeValueArgument;
import attributes.UnwrappedType;
import attributes.Variance;

import builtins.BuiltInNames;
import builtins.KotlinBuiltIns;

import com.google.android.gms.internal.play_billing.e0_2;
import com.google.android.gms.internal.play_billing.i1_2;

import app.core.ChartLabelFormatter;

import descriptors.ClassDescriptor;
import descriptors.ModuleDescriptor;

import errors.ErrorTypeKind;
import error.types.ErrorUtils;

import exceptions.DuplicateHeaderException;

import names.ClassId;

public final class ClassLiteralValue extends ConstantValue {
    /**
     * Builds the common case from a ClassId and a dimension count; a count of 2 describes the
     * class nested inside two array levels.
     */
    public ClassLiteralValue(ClassId classId, int arrayDimensions) {
        super(new NormalClassValue(new ClassLiteral(classId, arrayDimensions)));
    }

    /**
     * Takes an already built value; getType casts it to ClassValue, so any other object fails
     * there with a ClassCastException.
     */
    public ClassLiteralValue(Object obj) {
        super(obj);
    }

    @Override
    public KotlinType getType(ModuleDescriptor module) {
        i1_2.q(module, "module");
        KotlinBuiltIns builtIns = module.getBuiltIns();
        builtIns.getClass();
        // The KClass descriptor is the outer type that every successful branch below is applied
        // to.
        ClassDescriptor kClassDescriptor = builtIns.getBuiltInClassByFqName(BuiltInNames.KCLASS.toSafe());
        ClassValue value = (ClassValue) this.value;
        KotlinType classArray = null;

        if (value instanceof LocalClassValue) {
            classArray = ((LocalClassValue) value).type;

        } else if (value instanceof NormalClassValue) {
            NormalClassValue normalClass = (NormalClassValue) value;
            ClassId baseKClassClassId = normalClass.value.classId;
            ClassDescriptor classDescriptor = i1_2.A(module, baseKClassClassId);
            int arrayDimensions = normalClass.value.arrayDimensions;
            // When the module cannot resolve the id, the result is an error type that carries the
            // id text and the dimension count, so the failure stays visible in the type.
            if (classDescriptor == null) {
                ErrorTypeKind kind = ErrorTypeKind.UNRESOLVED_KCLASS_CONSTANT_VALUE;
                String id = baseKClassClassId.toString();
                i1_2.p(id, "classId.toString()");
                classArray = ErrorUtils.createErrorType(kind, id, String.valueOf(arrayDimensions));
            } else {
                SimpleType defaultType = classDescriptor.getDefaultType();
                i1_2.p(defaultType, "descriptor.defaultType");
                UnwrappedType classType = ChartLabelFormatter.unwrap(defaultType);
                // wrap the class type in one array type per dimension
                for (int i = 0; i < arrayDimensions; i++) {
                    KotlinBuiltIns builtIns2 = module.getBuiltIns();
                    Variance projectionKind = Variance.INVARIANT;
                    // Trace: with arrayDimensions 2 and a resolved class C the loop yields
                    // Array<C> and then Array<Array<C>>; with 0 the plain default type of C is
                    // kept.
                    classType = builtIns2.getArrayType(classType);
                }
                classArray = classType;
            }

        } else {
            // Any ClassValue that is neither local nor normal ends here with an exception.
            throw new DuplicateHeaderException(0, 0);
        }

        AttributeContainer.KEY_INDEXER.getClass();
        AttributeContainer empty = AttributeContainer.EMPTY;

        // The result is a non-null KClass type with empty attributes and the class or array type
        // as its only argument.
        return AnnotationsFactory.simpleNotNullType(empty, kClassDescriptor, e0_2.q(new TypeValueArgument(classArray)));
    }
}
