/*
 * LiveData that sets pendingFlag on every setValue and wraps each observer in an ObserverWrapper,
 * itself wrapped in an ObserverAdapter, before registering it; the wrapper receives this instance
 * and so can read the flag. A second observer only triggers a warning log and is still registered.
 */
package app.ui.events;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.android.gms.internal.play_billing.i1_2;

import java.util.concurrent.atomic.AtomicBoolean;

import app.ui.observers.ObserverWrapper;

import app.ui.adapters.ObserverAdapter;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    public final AtomicBoolean pendingFlag = new AtomicBoolean(false);

    @Override
    public final void observe(LifecycleOwner owner, Observer observer) {
        i1_2.q(owner, "owner");
        if (hasObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        ObserverWrapper observerWrapper = new ObserverWrapper(this, 17, observer);
        Observer observerAdapter = new ObserverAdapter(12, observerWrapper);
        super.observe(owner, observerAdapter);
    }

    @Override
    public final void setValue(T arg) {
        // The flag must be true before super.setValue, because LiveData dispatches to active
        // observers inside that call; postValue also ends up here on the main thread.
        pendingFlag.set(true);
        super.setValue(arg);
    }
}
