/*
 * Pairs pie chart data with the keys behind its slices, so that a slice index from a touch can be
 * mapped back to a key. Equality, hash and text form all cover both fields.
 */
package app.reports.charts;

import com.google.android.gms.internal.play_billing.i1_2;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;

public final class PieChartDataExtended {
    public final PieChartData pieChartData;

    /**
     * Keys of the slices, in slice order.
     */
    public final List keysList;

    public PieChartDataExtended(PieChartData pieChartData, ArrayList keysList) {
        this.pieChartData = pieChartData;
        this.keysList = keysList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PieChartDataExtended)) {
            return false;
        }
        PieChartDataExtended pieChartDataExtended = (PieChartDataExtended) obj;
        // The chart data is checked first, and the key lists are only compared when that check
        // passes.
        if (!i1_2.h(this.pieChartData, pieChartDataExtended.pieChartData)) {
            return false;
        }
        return i1_2.h(this.keysList, pieChartDataExtended.keysList);
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as 31 times the chart data's hash plus the key list's hash,
        // covering the same two fields that equals checks.
        return this.keysList.hashCode() + (this.pieChartData.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PieChartDataExtended(pieChartData=" + this.pieChartData + ", keysList=" + this.keysList + ")";
    }
}
