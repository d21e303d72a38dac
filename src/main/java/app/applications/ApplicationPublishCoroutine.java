/*
 * Coroutine body that saves one edited Application through the AppInfoSource got from
 * ServiceLocator. ApplicationHandler launches it in the view model's scope on the IO dispatcher.
 * invokeSuspend rethrows a failed resume result, calls update once and returns Unit without
 * suspending.
 */
package app.applications;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;

import app.billing3.Application;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import dao.AppInfoSource;

import app.util.ServiceLocator;

public final class ApplicationPublishCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Application application;

    public ApplicationPublishCoroutine(Application appInfo, Continuation continuation) {
        super(2, continuation);
        this.application = appInfo;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApplicationPublishCoroutine(this.application, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance bound to the given continuation, so the stored
        // Application is shared but the coroutine state is not.
        ApplicationPublishCoroutine applicationPublishCoroutine = (ApplicationPublishCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its return value can be dropped and Unit returned.
        applicationPublishCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ((AppInfoSource) ServiceLocator.get(AppInfoSource.class)).update(this.application);
        return Unit.INSTANCE;
    }
}
