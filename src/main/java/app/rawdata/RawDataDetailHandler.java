package app.rawdata;

import a4.o_2;

import androidx.recyclerview.widget.RecyclerView;

import app.reports.charts.ReportData;

import app.ui.binding.RecyclerOnlyBinding;

import com.google.android.gms.internal.play_billing.i1_2;

import h2.z_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import s4.v_2;

/**
 * One class serving two callbacks selected by mode: 0 starts loading the earnings, any other value
 * shows the loaded data.
 */
public final class RawDataDetailHandler extends m4.k_2 implements l4.b_2 {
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
                    // The load runs in the fragment's lifecycle scope, so it is tied to the
                    // fragment's lifetime.
                    i1_2.R(z_2.p(rawDataDetailFragment), null, new RawDataLoadJob(rawDataDetailFragment, reportData.earnings, null), 3);
                    return;
                }
            default:
                {
                    i1_2.q(reportData, "reportData");
                    // A new adapter is built for every report, so the list always reflects the
                    // latest report's app names.
                    EarningsAdapter earningsAdapter = new EarningsAdapter(rawDataDetailFragment.X(), reportData.appsMap);
                    List earnings = reportData.earnings;
                    i1_2.q(earnings, "earnings");
                    ArrayList items = earningsAdapter.items;
                    // Replaces rather than appends the rows, then notifies so the list redraws.
                    items.clear();
                    items.addAll((Collection) earnings);
                    earningsAdapter.d();
                    v_2 property = RawDataDetailFragment.delegatedProperties[0];
                    RecyclerView recyclerView = ((RecyclerOnlyBinding) rawDataDetailFragment.bindingDelegate.a(rawDataDetailFragment, property)).recyclerView;
                    recyclerView.setAdapter(earningsAdapter);
                    i1_2.e(recyclerView);
                    return;
                }
        }
    }

    @Override
    public final Object p(Object reportData) {
        o_2 unit = o_2.a;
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
