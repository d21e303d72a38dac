package app.delivery;

import app.function.Transformer;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.internal.UndeliveredElementException;

/**
 * Stand-in: kotlinx.coroutines.internal.OnUndeliveredElementKt's undelivered-element calls under
 * the names the app uses; each hands on to kotlinx-coroutines.
 */
public final class DeliveryHelper {
    private DeliveryHelper() {
    }

    /** callUndeliveredElementCatchingException: runs the handler, returns its failure wrapped. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static UndeliveredElementException invokeCatching(Transformer handler, Object element,
            UndeliveredElementException undeliveredElementException) {
        return OnUndeliveredElementKt.callUndeliveredElementCatchingException((Function1) handler, element,
                undeliveredElementException);
    }

    /** handleCoroutineException. */
    public static void report(CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }
}
