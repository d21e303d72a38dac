package app.applications;

import scope.CoroutineScope;

import earnings.EarningsFilters;

import base.Unit;

import app.billing3.Application;

import app.function.Merger;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import suspending.SuspendLambda;

import dao.AppInfoSource;

import app.util.ServiceLocator;

/**
 * A one-shot coroutine that passes the application to AppInfoSource.update. It has no suspension
 * points.
 */
public final class ApplicationPublishCoroutine extends SuspendLambda implements Merger {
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
        ApplicationPublishCoroutine applicationPublishCoroutine = (ApplicationPublishCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Runs the body at once and returns Unit. It never returns the suspended marker.
        applicationPublishCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure passed in as the resume value before doing the update.
        EarningsFilters.throwOnFailure(obj);
        ((AppInfoSource) ServiceLocator.get(AppInfoSource.class)).update(this.application);
        return Unit.INSTANCE;
    }
}
