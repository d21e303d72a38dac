/*
 * Reacts to a tapped pie slice by reading the key at the same index in the chart data's key list.
 * It then asks the fragment to drill down with the slice's label and that key; deselection does
 * nothing.
 */
package app.reports.charts;

import lecho.lib.hellocharts.listener.PieChartOnValueSelectListener;
import app.ui.actions.StringUtils;
import app.util.Logger;

import com.google.android.gms.internal.play_billing.i1_2;

import lecho.lib.hellocharts.model.SliceValue;

public final class PieChartTouchListener implements PieChartOnValueSelectListener {
    public final PieChartDataExtended chartData;
    public final PieChartFragment fragment;

    public PieChartTouchListener(PieChartDataExtended pieChartDataExtended, PieChartFragment pieChartFragment) {
        this.chartData = pieChartDataExtended;
        this.fragment = pieChartFragment;
    }

    @Override
    public final void onValueDeselected() {
    }

    @Override
    public final void onValueSelected(int index, SliceValue slice) {
        // The index must lie within keysList, which holds keys in slice order; an index past its
        // end throws from get.
        String str = (String) this.chartData.keysList.get(index);
        Logger.debug("Slice %d, `%s` clicked", Integer.valueOf(index), str);
        // A slice with a blank key leads nowhere, so the tap is only logged.
        if (StringUtils.isBlank(str)) {
            return;
        }
        if (slice == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        char[] labelChars = slice.getLabelAsChars();
        i1_2.p(labelChars, "getLabelAsChars(...)");
        this.fragment.drillDown(new String(labelChars), str);
    }
}
