package androidx.lifecycle;

/**
 * Stand-in: androidx.lifecycle.MutableLiveData under its shrunk name, with the short member names
 * the app calls (e = observe, d = getValue, l = setValue). Each member hands on to MutableLiveData.
 */
public class K_2<T> extends MutableLiveData<T> {
    public K_2() {
        super();
    }

    public K_2(T value) {
        super(value);
    }

    /** observe. */
    public void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    /** getValue. */
    public T d() {
        return getValue();
    }

    /** setValue. */
    public void l(T value) {
        setValue(value);
    }
}
