/*
 * Reacts to a loaded ReportData on behalf of RawDataDetailFragment. In export mode it launches
 * RawDataLoadJob with the earnings in the fragment's lifecycle scope. In display mode it builds an
 * EarningsAdapter with the report's app-name map, fills it with the earnings and installs it on
 * the fragment's recycler view. invoke only forwards to handle and returns Unit in both modes.
 */
package app.rawdata;

import androidx.recyclerview.widget.RecyclerView;

import app.reports.charts.ReportData;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.gms.internal.play_billing.i1_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One class serving two callbacks selected by mode: 0 exports the earnings to CSV, any other value
 * shows the loaded data.
 */
public final class RawDataDetailHandler extends Lambda implements Function1 {
    public final int mode;
    public final RawDataDetailFragment fragment;

    public RawDataDetailHandler(RawDataDetailFragment rawDataDetailFragment, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = rawDataDetailFragment;
    }

    public final void handle(ReportData reportData) {
        int i = this.mode;
        RawDataDetailFragment rawDataDetailFragment = this.fragment;
        switch (i) {
            case 0:
                {
                    i1_2.q(reportData, "reportData");
                    // The export runs in the fragment's lifecycle scope, so it is tied to the
                    // fragment's lifetime.
                    i1_2.R(LifecycleOwnerKt.getLifecycleScope(rawDataDetailFragment), null, new RawDataLoadJob(rawDataDetailFragment, reportData.earnings, null), 3);
                    return;
                }
            default:
                {
                    i1_2.q(reportData, "reportData");
                    // A new adapter is made on every display call, so a repeated load replaces the
                    // previous adapter and list rather than merging into them.
                    EarningsAdapter earningsAdapter = new EarningsAdapter(rawDataDetailFragment.requireContext(), reportData.appsMap);
                    List earnings = reportData.earnings;
                    i1_2.q(earnings, "earnings");
                    ArrayList items = earningsAdapter.items;
                    items.clear();
                    items.addAll((Collection) earnings);
                    // The adapter is not attached yet; setAdapter below makes the RecyclerView
                    // read the full list.
                    earningsAdapter.notifyDataSetChanged();
                    RecyclerView recyclerView = rawDataDetailFragment.getBinding().recyclerView;
                    recyclerView.setAdapter(earningsAdapter);
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object reportData) {
        Unit unit = Unit.INSTANCE;
        // Both cases do the same thing; the split by mode is made inside handle.
        switch (this.mode) {
            case 0:
                handle((ReportData) reportData);
                return unit;
            default:
                handle((ReportData) reportData);
                return unit;
        }
    }
}
