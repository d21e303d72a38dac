/*
 * Coroutine body with no captured state that syncs the RecordDao held by ServiceLocator. invoke
 * creates a new instance per call and runs its body once with Unit, returning Unit regardless of
 * the body's result.
 */
package app.onboarding;

import dao.RecordDao;
import filters.EarningsFilters;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util.ServiceLocator;

public final class ServiceSyncCoroutine extends SuspendLambda implements Function2 {

    public ServiceSyncCoroutine(int $completion, Continuation continuation) {
        super($completion, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The 2 is passed to SuspendLambda as the arity, matching Function2's two arguments, the
        // scope and the continuation.
        return new ServiceSyncCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ServiceSyncCoroutine serviceSyncCoroutine = (ServiceSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        serviceSyncCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value goes to EarningsFilters.throwOnFailure before the sync runs.
        EarningsFilters.throwOnFailure(obj);
        ((RecordDao) ServiceLocator.get(RecordDao.class)).sync();
        return Unit.INSTANCE;
    }
}
