package app.ui.observers;

import androidx.lifecycle.Observer;

import app.ui.events.SingleLiveEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The function SingleLiveEvent observes through (kind 17): it hands a value on to the wrapped
 * observer only while the event's value is still pending, so each value reaches one observer once.
 */
public final class ObserverWrapper extends Lambda<Unit> implements Function1<Object, Unit> {
    public final SingleLiveEvent event;
    public final int kind;
    public final Observer observer;

    public ObserverWrapper(SingleLiveEvent event, int kind, Observer observer) {
        // Arity 1: the function takes exactly one argument.
        super(1);
        this.event = event;
        this.kind = kind;
        this.observer = observer;
    }

    @Override
    public final Unit invoke(Object value) {
        // compareAndSet tests and clears the flag in one step, so for one value only the first
        // observer runs; the rest see false.
        if (event.pendingFlag.compareAndSet(true, false)) {
            observer.onChanged(value);
        }
        return Unit.INSTANCE;
    }
}
