package app.dashboard.widgets;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;

import app.function.Merger;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine body that refreshes the dashboard data.
 */
public final class DashboardRefreshLambda extends SuspendLambda implements Merger {
    /**
     * Coroutine body with no suspension points; it only triggers a refresh on the view model.
     */
    public final DashboardViewModel viewModel;

    /**
     * Constructor for DashboardRefreshLambda.
     *
     * @param viewModel The DashboardViewModel instance.
     * @param continuation The continuation object.
     */
    public DashboardRefreshLambda(DashboardViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    /**
     * Creates a new DashboardRefreshLambda instance.
     *
     * @param value Ignored.
     * @param continuation The continuation object.
     * @return A new DashboardRefreshLambda instance.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DashboardRefreshLambda(this.viewModel, continuation);
    }

    @Override // app.function.Merger
    public final Object merge(Object obj, Object obj2) {
        // Each call builds a new instance for the given continuation and runs it at once; the
        // scope argument is not used.
        return ((DashboardRefreshLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if the resumed result holds a failure, so refresh is not called after an error.
        ResultKt.throwOnFailure(obj);
        this.viewModel.refresh();
        return Unit.INSTANCE;
    }
}
