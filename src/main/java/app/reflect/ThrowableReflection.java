/*
 * Finds Throwable's public addSuppressed method by reflection once, when the class is initialized,
 * and keeps it in addSuppressedMethod.
 */
package app.reflect;

import com.google.android.gms.internal.play_billing.i1_2;

import java.lang.reflect.Method;

public abstract class ThrowableReflection {
    /**
     * Null when no public method passes both checks below, so callers must test it before invoking
     * it.
     */
    public static final Method addSuppressedMethod;

    static {
        Method method;
        Object parameterType;
        Method[] methods = Throwable.class.getMethods();
        i1_2.n(methods);
        int length = methods.length;
        int i = 0;
        method = null;
        int index = 0;
        while (index < length) {
            Method candidate = methods[index];
            if (i1_2.h(candidate.getName(), "addSuppressed")) {
                Class[] parameterTypes = candidate.getParameterTypes();
                i1_2.p(parameterTypes, "getParameterTypes(...)");
                // Only one-parameter overloads get a real type to compare with Throwable.class;
                // any other overload is compared as null.
                parameterType = parameterTypes.length == 1 ? parameterTypes[0] : null;
                if (i1_2.h(parameterType, Throwable.class)) {
                    method = candidate;
                    // The scan stops at the first method that passes, leaving later methods
                    // unchecked.
                    break;
                }
            }
            index++;
        }
        addSuppressedMethod = method;
        // Looks up getSuppressed; the result is not used.
        int length2 = methods.length;
        while (i < length2) {
            if (!i1_2.h(methods[i].getName(), "getSuppressed")) {
                i++;
            } else {
                break;
            }
        }
    }
}
