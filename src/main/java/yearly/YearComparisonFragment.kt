package yearly

import android.os.Bundle
import android.view.View
import app.report.chart.ColumnChartBuilder
import net.garvotec.android.apps.myandroidearnings.R
import net.garvotec.android.apps.myandroidearnings.ui.reports.AbstractReportFragment

/**
 * The year to year comparison (the paid report): twelve month columns, one bar for each year of
 * the range and the current month's projection, drawn by ColumnChartBuilder.
 */
class YearComparisonFragment : AbstractReportFragment(R.layout.fragment_year_comparison) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The chart is built afresh for each data delivered, on this view. requireContext throws
        // if the fragment is detached by then.
        runOnLifecycle { data -> ColumnChartBuilder(this, requireContext(), view).transform(data) }
    }
}
