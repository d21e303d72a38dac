package adapters;

import java.util.Comparator;

/**
 * A comparator built on another one; kind 4 (the AdMob report rows) orders as the given one does.
 */
public final class ComparatorAdapter implements Comparator {
    public final int kind;
    public final Comparator comparator;

    public ComparatorAdapter(int kind, Comparator comparator) {
        this.kind = kind;
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Every kind delegates unchanged; kind is carried but never read here.
        return comparator.compare(a, b);
    }
}
