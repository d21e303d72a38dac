/*
 * Factory and shared constants for error types and error scopes. The static block builds
 * unknownClassError first, then two prebuilt error types, then errorSet. createErrorType builds an
 * ErrorType from the kind and params, then wraps it with createErrorTypeWithArguments. The wrapper
 * is an ErrorTypeWithArguments with no arguments and an ERROR_TYPE_SCOPE scope named after the
 * constructor's message. isError recognises error descriptors by class or by identity.
 */
package error.types;

import app.attributes.TypeConstructor;
import collections.EmptyList;
import com.google.android.gms.internal.play_billing.i1_2;
import common.Sets;
import descriptors.DeclarationDescriptor;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import names.Name;

public final class ErrorUtils {

    public static final ErrorScopeStub errorScope = ErrorScopeStub.INSTANCE;
    public static final ErrorTypeWithArguments cyclicSupertypesError;


    public static final ErrorTypeWithArguments errorPropertyTypeError;

    public static final ErrorClass unknownClassError;
    public static final Set errorSet;

    public static final ErrorUtils INSTANCE = new ErrorUtils();

    static {
        // The special name is "<Error class: unknown class>".
        Name value = Name.special(String.format("<Error class: %s>", Arrays.copyOf(new Object[]{"unknown class"}, 1)));
        unknownClassError = new ErrorClass(value);
        cyclicSupertypesError = createErrorType(ErrorTypeKind.CYCLIC_SUPERTYPES);
        errorPropertyTypeError = createErrorType(ErrorTypeKind.ERROR_PROPERTY_TYPE);
        errorSet = Sets.setOf(new ErrorSetElement());
    }

    /**
     * Returns false on null. Returns true when the descriptor or its getOriginal is an ErrorClass,
     * or when it is the errorScope singleton itself (compared by reference).
     */
    public static final boolean isError(DeclarationDescriptor descriptor) {
        return descriptor != null && (
                descriptor instanceof ErrorClass
                        || descriptor.getOriginal() instanceof ErrorClass
                        || descriptor == errorScope
        );
    }

    public static ErrorTypeWithArguments createErrorTypeWithArguments(ErrorTypeKind kind, List arguments, TypeConstructor constructor, String... formatParams) {
        i1_2.q(formatParams, "formatParams");
        // The scope's only format param is constructor.toString(); for an ErrorType this is its
        // "[Error type: ...]" message.
        return new ErrorTypeWithArguments(constructor, createErrorScope(ErrorScopeKind.ERROR_TYPE_SCOPE, constructor.toString()), kind, arguments, false, Arrays.copyOf(formatParams, formatParams.length));
    }

    public static ErrorType createErrorTypeConstructor(ErrorTypeKind kind, String... formatParams) {
        i1_2.q(formatParams, "formatParams");
        return new ErrorType(kind, Arrays.copyOf(formatParams, formatParams.length));
    }

    public static final ErrorScope createErrorScope(ErrorScopeKind kind, String... formatParams) {
        // The flag is always false here, so callers of this method get a plain ErrorScope.
        return createErrorScopeWithFlag(kind, false, Arrays.copyOf(formatParams, formatParams.length));
    }

    public static final ErrorTypeWithArguments createErrorType(ErrorTypeKind kind, String... formatParams) {
        EmptyList list = EmptyList.INSTANCE;

        // Each step gets its own copy, so the params stored in the ErrorType never share the
        // caller's array.
        String[] formatParamsCopy = Arrays.copyOf(formatParams, formatParams.length);
        i1_2.q(formatParamsCopy, "formatParams");

        // The same kind and params feed both the constructor and the wrapper, so the wrapper's
        // scope is named after the message built from them.
        return createErrorTypeWithArguments(kind, list, createErrorTypeConstructor(kind, Arrays.copyOf(formatParamsCopy, formatParamsCopy.length)), Arrays.copyOf(formatParamsCopy, formatParamsCopy.length));
    }

    public static final ErrorScope createErrorScopeWithFlag(ErrorScopeKind kind, boolean flag, String... formatParams) {
        i1_2.q(formatParams, "formatParams");

        Object errorScope;

        if (flag) {
            String[] formatParamsCopy = Arrays.copyOf(formatParams, formatParams.length);
            i1_2.q(formatParamsCopy, "formatParams");

            String[] formatParamsCopyCopy = Arrays.copyOf(formatParamsCopy, formatParamsCopy.length);
            // The cast at the return succeeds only if ErrorScopeWithFlag is a subtype of
            // ErrorScope; otherwise a ClassCastException is thrown.
            errorScope = new ErrorScopeWithFlag(kind, formatParamsCopyCopy);
        } else {
            String[] formatParamsCopy = Arrays.copyOf(formatParams, formatParams.length);
            errorScope = new ErrorScope(kind, formatParamsCopy);
        }
        return (ErrorScope) errorScope;
    }


}
