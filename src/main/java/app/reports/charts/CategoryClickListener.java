package app.reports.charts;

import com.google.android.gms.internal.play_billing.i1_2;

import java.util.List;
import java.util.NoSuchElementException;

import app.callback.ProgressCallback;

import app.util.Logger;

/**
 * Forwards a touch on column index i to a drill-down on that category.
 */
public final class CategoryClickListener implements ProgressCallback {
    public final List categories;
    public final ColumnReportsFragment owner;

    public CategoryClickListener(List list, ColumnReportsFragment columnReportsFragment) {
        this.categories = list;
        this.owner = columnReportsFragment;
    }

    @Override
    public final void onProgress(int i) {
        List list = this.categories;
        // The index must be within the list; an out-of-range index throws from get.
        String key = ((LegendInfo) list.get(i)).key;
        Logger.debug("Category %s clicked", key);
        // Drills into the first entry with the same key, so duplicate keys resolve to the earliest
        // one.
        for (Object next : list) {
            LegendInfo legendInfo = (LegendInfo) next;
            if (i1_2.h(legendInfo.key, key)) {
                this.owner.drillDown(legendInfo.label, key);
                return;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    @Override
    public final void onComplete() {
    }
}
