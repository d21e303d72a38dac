package app.os.mainthread;

import android.os.Handler;

import kotlinx.coroutines.android.HandlerDispatcher;
import kotlinx.coroutines.android.HandlerDispatcherKt;

/**
 * Stand-in: kotlinx-coroutines-android's HandlerContext (a dispatcher over a main-thread handler)
 * under the name the app's copy of its main-thread set-up calls; it hands on to the library's
 * {@link HandlerDispatcher} for the handler.
 */
public final class HandlerWrapper {
    public final HandlerDispatcher dispatcher;

    public HandlerWrapper(Handler handler) {
        this.dispatcher = HandlerDispatcherKt.from(handler);
    }
}
