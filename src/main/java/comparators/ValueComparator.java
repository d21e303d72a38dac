package comparators;

import java.util.Comparator;

import billing.Earnings;

import kotlin.comparisons.ComparisonsKt;

/**
 * The orderings of report rows, picked by kind: 11 AdMob earnings and 12 Google Play earnings,
 * both by time stamp (an entry without one first); 14 report slices (series, total) by total,
 * largest first; 15 report series (an entry of series to total) by total, largest first.
 */
public final class ValueComparator implements Comparator {
    public final int kind;

    public ValueComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 11:
            case 12:
                // compareValues puts a null time stamp before any value.
                return ComparisonsKt.compareValues(((Earnings) a).timeStamp, ((Earnings) b).timeStamp);
            case 14:
                // b is passed before a, which gives descending order by total. Kind 15 does the
                // same.
                return ComparisonsKt.compareValues((Comparable) ((kotlin.Pair) b).getSecond(), (Comparable) ((kotlin.Pair) a).getSecond());
            case 15:
                return ComparisonsKt.compareValues((Comparable) ((java.util.Map.Entry) b).getValue(), (Comparable) ((java.util.Map.Entry) a).getValue());
            default:
                // An unknown kind fails at the first compare, not when constructed.
                throw new IllegalStateException("No ordering of kind " + kind);
        }
    }
}
