package net.garvotec.android.apps.myandroidearnings.ui.reports

import android.content.Context
import android.graphics.Color
import chartutils.ChartUtils
import lecho.lib.hellocharts.model.Axis
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.reports.charts.ContextMenuItem
import app.reports.charts.LoadReportRowsSuspend
import app.reports.charts.ReportData
import app.reports.charts.ReportOptions
import app.reports.charts.ReportState
import app.settings2.AppConstants
import app.function.Transformer
import app.ui.binding.ChartLegendBinding
import billing.Earnings
import billing.EarningsCategory
import com.google.android.gms.internal.play_billing.i1_2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TreeMap
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import legend.LegendItem
import lecho.lib.hellocharts.model.Column
import lecho.lib.hellocharts.model.ColumnChartData
import lecho.lib.hellocharts.model.Line
import lecho.lib.hellocharts.model.LineChartData
import lecho.lib.hellocharts.model.PointValue
import lecho.lib.hellocharts.model.SubcolumnValue

/**
 * A report of the reports screen, in its layout: its options come in the "arg.options" argument;
 * runOnLifecycle loads their rows (while the screen shows it loading) and hands the report data to
 * the report's renderer.
 */
abstract class AbstractReportFragment(layoutId: Int) : Fragment(layoutId) {

    /**
     * Throws if the fragment has no arguments or no "arg.options" entry, so a report must always
     * be created with its options.
     */
    val options: ReportOptions
        get() = requireArguments().getParcelable<ReportOptions>("arg.options")!!

    /**
     * Subclasses override this for a readable title; the class name is only a fallback.
     */
    open fun getTitle(): String = javaClass.simpleName

    /** Loads the rows off the main thread, for as long as the view lives; render gets them on Main. */
    fun runOnLifecycle(render: (ReportData) -> Unit) {
        (requireActivity() as ReportsActivity).viewModel.loadingLiveData.value = ReportState.LOADING
        // The range is read here on the main thread, before the coroutine starts.
        val timeRange = options.timeRange
        // Tied to the view's lifecycle, so loading is cancelled when the view is destroyed.
        // Calling this before the view exists throws.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            LoadReportRowsSuspend(this@AbstractReportFragment, timeRange, render)
        }
    }

    /** The binding the given function makes of this fragment's view. */
    @Suppress("UNCHECKED_CAST")
    fun <T> viewBinding(bind: (View) -> Any): ReadOnlyProperty<Fragment, T> =
        ReadOnlyProperty { fragment, _ -> bind(fragment.requireView()) as T }

    /**
     * Daily revenue: one column a day of the rows' seller amounts, stacked by series, the line the
     * running total over the range, and a legend of each series' total.
     */
    fun loadLegend(
        binding: ChartLegendBinding,
        data: ReportData,
        valueLabel: (Earnings) -> String,
        seriesName: (Earnings) -> String,
        drill: ((String, String) -> Unit)?
    ) {
        // A fixed pattern and Locale.US make the day keys sort as dates when compared as strings,
        // e.g. "2023-09-30" < "2023-10-01".
        val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // The TreeMap keeps days in date order. A day with no rows gets no column, so the x
        // positions skip it.
        val days = TreeMap<String, MutableMap<String, Double>>()
        // Series keep the order they are first seen in, which decides their colours and their
        // legend order.
        val totals = LinkedHashMap<String, Double>()
        val labels = LinkedHashMap<String, String>()
        for (earnings in data.earnings as List<Earnings>) {
            // Rows without a time stamp are left out of the columns and the totals alike.
            val timeStamp = earnings.timeStamp ?: continue
            val series = seriesName(earnings)
            // A row without a sellers' price counts as 0.
            val amount = earnings.getPrice(EarningsCategory.SELLERS)?.amount ?: 0.0
            val day = days.getOrPut(dayFormat.format(Date(timeStamp))) { LinkedHashMap() }
            day[series] = (day[series] ?: 0.0) + amount
            totals[series] = (totals[series] ?: 0.0) + amount
            // Each row overwrites the label, so the series shows the label of its last row.
            labels[series] = valueLabel(earnings)
        }
        val context = requireContext()
        val palette = listOf(2130968838, 2130968839, 2130968840, 2130968841, 2130968842).map { i1_2.H(context, it) }
        // Colours repeat once there are more series than palette entries: with 5 entries, the
        // sixth series (index 5 % 5 = 0) shares the first colour.
        val colors = totals.keys.withIndex().associate { it.value to palette[it.index % palette.size] }
        var runningTotal = 0.0
        val points = ArrayList<PointValue>()
        // The x value is the day's position in the range, not its date.
        val columns = days.entries.mapIndexed { index, day ->
            runningTotal += day.value.values.sum()
            // For example, days summing 3.0 and 2.0 give the points (0, 3) and (1, 5).
            points.add(PointValue(index.toFloat(), runningTotal.toFloat()).setLabel(day.key))
            // getValue cannot fail here, because every series in a day was also added to totals.
            Column(day.value.map { SubcolumnValue(it.value.toFloat(), colors.getValue(it.key)).setLabel(day.key) })
        }
        binding.columnChartView.columnChartData = ColumnChartData(columns).setStacked(true)
        binding.lineChartView.lineChartData = LineChartData(listOf(Line(points).setColor(Color.GRAY)))
        val currency = AppConstants.getString(2131952053)
        binding.legendView.legendValues = totals.map { (series, total) ->
            LegendItem(colors.getValue(series), labels.getValue(series), total, currency, data.incognitoMode, series)
        }
        // Without drill, no click listener is set, so legend items do nothing when tapped.
        if (drill != null) {
            binding.legendView.onLegendItemClicked = Transformer { item ->
                drill((item as LegendItem).label, item.key as String)
            }
        }
    }

    companion object {
        /**
         * The amount axis of a column chart whose highest column is max, in the currency of the
         * settings, and the viewport top it goes up to.
         */
        @JvmStatic
        fun createAxes(context: Context, max: Float, withSymbol: Boolean): Pair<Axis, Float> {
            val (top, values, labels) = ChartUtils.axisValues(context, max, AppConstants.getString(2131952053), withSymbol)
            val axis = Axis.generateAxisFromCollection(values, labels).setHasLines(true)
                .setTextColor(i1_2.H(context, 2130968836)).setLineColor(i1_2.H(context, 2130968835))
            return Pair(axis, top)
        }
    }

    /** The drill-down menu of a slice, legend entry or column: each item runs its action. */
    fun showContextMenu(title: String, items: Array<ContextMenuItem>) {
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setItems(items.map { it.text }.toTypedArray<CharSequence>()) { _, which -> items[which].action.create() }
            .show()
    }
}
