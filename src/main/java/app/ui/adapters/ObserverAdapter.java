package app.ui.adapters;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * A LiveData observer that hands each value to a function (kind 12: SingleLiveEvent's wrapper).
 */
public final class ObserverAdapter implements Observer<Object> {
    public final int kind;
    public final Function1 function;

    public ObserverAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        // Every value reaches the function whatever the kind; kind is only stored.
        function.invoke(value);
    }
}
