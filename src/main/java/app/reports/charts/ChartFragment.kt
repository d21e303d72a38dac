/*
 * Base class for chart report screens: once the view exists it waits for report data through
 * runOnLifecycle and fills a legend binding, with subclasses supplying each row's value label and
 * series name.
 */
package app.reports.charts

import android.os.Bundle
import android.view.View

import app.ui.binding.ChartLegendBinding
import billing.Earnings
import net.garvotec.android.apps.myandroidearnings.ui.reports.AbstractReportFragment

abstract class ChartFragment : AbstractReportFragment(2131492945) {
    val columnCount = 2
    private val binding: ChartLegendBinding by viewBinding(LineChartBindingFunction.BINDER)

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        runOnLifecycle { data ->
            loadLegend(
                binding,
                data,
                ::getValueLabel,
                ::getSeriesName,
                null
            )
        }
    }

    abstract fun getSeriesName(earnings: Earnings): String

    abstract fun getValueLabel(earnings: Earnings): String
}
