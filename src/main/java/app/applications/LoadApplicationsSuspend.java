package app.applications;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine body that loads the applications of the view model (loadApplications), started in
 * the view model's scope.
 */
public final class LoadApplicationsSuspend implements Function2<Object, Continuation<? super kotlin.Unit>, Object> {
    public final ApplicationViewModel viewModel;

    /**
     * The completion is not kept; invoke gets its own continuation.
     */
    public LoadApplicationsSuspend(ApplicationViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object scope, Continuation<? super kotlin.Unit> continuation) {
        // The scope argument is ignored; all the work runs in loadApplications.
        return LoadApplicationsSuspendKt.loadApplications(viewModel, continuation);
    }
}
