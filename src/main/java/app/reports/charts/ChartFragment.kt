package app.reports.charts

import android.os.Bundle
import android.view.View

import net.garvotec.android.apps.myandroidearnings.databinding.FragmentLineChartBinding
import net.garvotec.android.apps.myandroidearnings.ui.reports.AbstractReportFragment

/**
 * Legends are laid out in two columns.
 */
abstract class ChartFragment : AbstractReportFragment(2131492945) {
    val columnCount = 2
    private val binding by viewBinding(FragmentLineChartBinding::bind)

    /**
     * Final so subclasses only supply labels; the legend loads once lifecycle data arrives.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        runOnLifecycle { data ->
            loadLegend(
                binding,
                getValueLabel(data),
                getSeriesName(data),
                null
            )
        }
    }

    abstract fun getSeriesName(data: ReportData): String

    abstract fun getValueLabel(data: ReportData): String
}
