/*
 * Type constructor standing for a type that could not be formed. It has no parameters and no
 * supertypes, and it is never nullable. Its member scope is the shared
 * ErrorUtils.unknownClassError, and its declaration comes from
 * ErrorClassifierDescriptor.lazyValue. The constructor formats the message once, and toString
 * returns it unchanged.
 */
package error.types;

import app.attributes.TypeConstructor;
import builtins.ClassifierDescriptor;
import builtins.ErrorClassifierDescriptor;
import collections.EmptyList;
import com.google.android.gms.internal.play_billing.i1_2;
import descriptors.MemberScope;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class ErrorType implements TypeConstructor {
    /**
     * Holds the kind passed to the constructor; it is not a list of arguments.
     */
    public final ErrorTypeKind getArguments;
    public final String message;
    /**
     * Stored as given. ErrorUtils.createErrorTypeConstructor hands in its own copy, so later
     * changes to a caller's array do not reach it.
     */
    public final String[] params;

    public ErrorType(ErrorTypeKind kind, String... formatParams) {
        i1_2.q(formatParams, "formatParams");
        getArguments = kind;
        params = formatParams;
        // The kind's template is filled with the params, then wrapped: a template "Unresolved %s"
        // with param "Foo" gives "[Error type: Unresolved Foo]". String.format throws
        // MissingFormatArgumentException when the template needs more params than given, and it
        // ignores extra ones.
        this.message = String.format(
                "[Error type: %s]",
                Arrays.copyOf(
                        new Object[]{
                                String.format(
                                        kind.format,
                                        Arrays.copyOf(
                                                formatParams,
                                                formatParams.length
                                        )
                                )
                        },
                        1
                )
        );
    }

    // TypeConstructor interface implementation

    @Override
    public final List getParameters() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final boolean isMarkedNullable() {
        return false;
    }

    @Override
    public final MemberScope getMemberScope() {
        ErrorUtils.INSTANCE.getClass();
        // Every ErrorType returns this one shared ErrorClass as its scope.
        return ErrorUtils.unknownClassError;
    }

    @Override
    public final Collection getSupertypes() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final ClassifierDescriptor getDeclarationDescriptor() {
        return (ErrorClassifierDescriptor) ErrorClassifierDescriptor.lazyValue.getValue();
    }

    // Object override

    @Override
    public final String toString() {
        return message;
    }
}
