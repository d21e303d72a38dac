package app.reports.charts;

import com.google.android.gms.internal.play_billing.i1_2;

import java.util.List;
import java.util.NoSuchElementException;

import lecho.lib.hellocharts.listener.ColumnChartOnValueSelectListener;
import lecho.lib.hellocharts.model.SubcolumnValue;

import app.util.Logger;

/**
 * Forwards a touch on a part of a column to a drill-down on its category, the legend entry of the
 * part's colour.
 */
public final class CategoryClickListener implements ColumnChartOnValueSelectListener {
    public final List categories;
    public final ColumnReportsFragment owner;

    public CategoryClickListener(List list, ColumnReportsFragment columnReportsFragment) {
        this.categories = list;
        this.owner = columnReportsFragment;
    }

    @Override
    public final void onValueSelected(int column, int part, SubcolumnValue value) {
        List list = this.categories;
        // The column index counts days, not categories: the part's colour names its category.
        String key = null;
        for (Object info : list) {
            if (((LegendInfo) info).color == value.getColor()) key = ((LegendInfo) info).key;
        }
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
    public final void onValueDeselected() {
    }
}
