package app.reports.charts

import android.os.Bundle
import android.view.View

import app.ui.binding.PieChartBinding
import app.util.Logger
import billing.Earnings
import net.garvotec.android.apps.myandroidearnings.ui.reports.AbstractReportFragment

abstract class PieChartFragment(layoutId: Int = 2131492958) : AbstractReportFragment(layoutId) {

    val binding: PieChartBinding by viewBinding(PieChartBindingFunction.BINDER)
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
        // The renderer sums the rows per getSeriesName into slices and a legend, whose taps drill
        // down.
        runOnLifecycle { data -> PieChartRenderer(this, 1).transform(data) }
    }

    abstract fun getSeriesName(earnings: Earnings): String?
    abstract fun getDetailLabel(earnings: Earnings, labelMap: MutableMap<String, String>): String

    /** Override this method to allow drilling down */
    open fun drillDown(title: String, key: String) {
        Logger.error("Drill down for class ${javaClass.canonicalName} not implemented")
    }
}
