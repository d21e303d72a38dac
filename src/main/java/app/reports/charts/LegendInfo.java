/*
 * Value holder for one legend entry of the column chart (label, summed amount, colour and series
 * key), compared field by field.
 */
package app.reports.charts;

import com.google.android.gms.internal.play_billing.i1_2;

import util.StringFormat;

public final class LegendInfo {
    public final String label;
    public final double total;
    public final int color;
    /**
     * The series key. The renderer uses an empty key for the grey "Other" entry, and touch
     * handling matches entries by their colour.
     */
    public final String key;

    public LegendInfo(String str, double d, int i, String str2) {
        i1_2.q(str2, "key");
        this.label = str;
        this.total = d;
        this.color = i;
        this.key = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LegendInfo)) {
            return false;
        }
        LegendInfo legendInfo = (LegendInfo) obj;
        // Double.compare treats two NaN totals as equal and keeps 0.0 and -0.0 apart, unlike ==.
        if (i1_2.h(this.label, legendInfo.label) && Double.compare(this.total, legendInfo.total) == 0 && this.color == legendInfo.color && i1_2.h(this.key, legendInfo.key)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null label makes hashCode throw, even though equals accepts one.
        return this.key.hashCode() + StringFormat.combine(this.color, (Double.hashCode(this.total) + (this.label.hashCode() * 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        return "LegendInfo(label=" + this.label + ", total=" + this.total + ", color=" + this.color + ", key=" + this.key + ')';
    }
}
