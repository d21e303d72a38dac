package app.reports.charts

import android.os.Bundle
import android.view.View
import app.ui.binding.ColumnChartBinding
import billing.Earnings
import net.garvotec.android.apps.myandroidearnings.R
import net.garvotec.android.apps.myandroidearnings.ui.reports.AbstractReportFragment

/**
 * A daily revenue report in stacked columns, one series per group (app, country, source): the top
 * getColumnCount() groups in their colours, the rest as "Other". A legend entry or a column part
 * opens the pages buildSections offers for its group.
 */
abstract class ColumnReportsFragment : AbstractReportFragment(R.layout.fragment_stacked_bar_chart) {
    /**
     * Bound by StackedBarChartBindingFunction.BINDER to the stacked bar chart layout.
     */
    val binding: ColumnChartBinding by viewBinding(StackedBarChartBindingFunction.BINDER)

    /**
     * Defaults of 5 coloured groups and 2 rows; subclasses may override them.
     */
    open fun getColumnCount(): Int = 5
    open fun getRowCount(): Int = 2

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each data set runOnLifecycle delivers is drawn by a new ColumnChartRenderer.
        runOnLifecycle { data -> ColumnChartRenderer(this, 1).transform(data) }
    }

    fun getSeriesName(earnings: Earnings): String? = getGroupKey(earnings)
    /**
     * appsMap is cast unchecked, so its keys and values must both be strings.
     */
    fun getDetailLabel(earnings: Earnings, appsMap: Map<*, *>): String? =
        @Suppress("UNCHECKED_CAST") getGroupName(earnings, appsMap as Map<String, String>)

    abstract fun getGroupKey(earnings: Earnings): String?
    abstract fun getGroupName(earnings: Earnings, appsMap: Map<String, String>): String?
    abstract fun buildSections(title: String, key: String)

    /**
     * Forwards a legend or column tap to the subclass's pages for that group.
     */
    fun drillDown(title: String, key: String) = buildSections(title, key)

    /** The drill-down menu of one group. */
    fun setPages(title: String, vararg pages: ContextMenuItem) = showContextMenu(title, arrayOf(*pages))
}
