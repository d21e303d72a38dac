package app.reports.charts

import android.os.Bundle
import android.view.View

import net.garvotec.android.apps.myandroidearnings.databinding.FragmentPieChartBinding
import net.garvotec.android.apps.myandroidearnings.ui.reports.AbstractReportFragment

abstract class PieChartFragment(layoutId: Int = 2131492958) : AbstractReportFragment(layoutId) {

    private val binding by viewBinding(FragmentPieChartBinding::bind)
    /**
     * Open so subclasses can change the legend grid size, default 5 by 2.
     */
    open val columnCount: Int = 5
    open val rowCount: Int = 2

    /**
     * Final so subclasses customise through loadChart instead.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loadChart()
    }

    open fun loadChart() {
        runOnLifecycle { data ->
            loadLegend(
                binding,
                getSeriesName(data),
                { row: Map<*, *> -> getDetailLabel(data, row) },
                { title: String, key: String ->
                    drillDown(title, key)
                    // Drill-down callback returns nothing useful to the legend.
                    null
                }
            )
        }
    }

    abstract fun getSeriesName(data: ReportData): String
    abstract fun getDetailLabel(data: ReportData, row: Map<*, *>): String

    /** Override this method to allow drilling down */
    open fun drillDown(title: String, key: String) {
        Logger.error("Drill down for class ${javaClass.canonicalName} not implemented")
    }
}
