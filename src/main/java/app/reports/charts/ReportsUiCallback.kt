/*
 * Routes view-model updates to the reports screen through one callback class whose kind picks the
 * handler. Kind 0 fills the first spinner's items, and kinds 1 and 2 replace the time-frame or
 * report list. Kind 3 syncs every control with new options, writes an HTML filter summary and
 * swaps in the report's fragment. Kind 4 rebuilds the menu, kind 5 shows the free-trial dialog,
 * and any other kind stores the account flag.
 */
package app.reports.charts

import android.os.Bundle
import android.text.Spanned
import android.text.TextUtils
import android.widget.Spinner

import androidx.core.text.HtmlCompat

import java.util.ArrayList
import java.util.LinkedHashMap

import app.reports.revenue.Metric2
import app.reports.revenue.MetricKind
import app.reports.revenue.MetricRegistry
import app.reports.revenue.MetricType
import app.ui.binding.EightViewBinding
import app.ui.binding.SixViewBinding
import app.ui.binding.SpinnerPairBinding
import app.ui.binding.TextViewBinding
import app.util.Logger
import trial.FreeTrialDialogFragment
import net.garvotec.android.apps.myandroidearnings.ui.reports.AbstractReportFragment
import net.garvotec.android.apps.myandroidearnings.ui.reports.ReportsActivity

internal class ReportsUiCallback(
    private val activity: ReportsActivity,
    private val kind: Int
) : (Any?) -> Any {
    /**
     * Always returns Unit. A value of the wrong type for the kind fails with ClassCastException at
     * its cast.
     */
    override fun invoke(value: Any?): Any {
        val result = Unit
        when (kind) {
            0 -> ((activity.binding.payload as SixViewBinding).extra as SpinnerPairBinding).firstSpinner.setItems(value as Map<*, *>)
            1 -> applyList(value as List<*>)
            2 -> applyList(value as List<*>)
            3 -> {
                val options = value as ReportOptions
                Logger.debug("--- Update options called for %s", options.toDisplayString(activity.applicationContext))
                (activity.binding.footerView as Spinner).setSelection(
                    activity.reportsListAdapter.getPosition(
                        options.report
                    )
                )
                val position1 = activity.timeFrameAdapter.getPosition(options.timeRange)
                ((activity.binding.extra as EightViewBinding).seventhView as Spinner).setSelection(position1)
                val countrySpinner = ((activity.binding.payload as SixViewBinding).extra as SpinnerPairBinding).firstSpinner
                val countryFilter = options.countryFilter
                // With no filter, an empty list clears the selection.
                countrySpinner.setSelection(countryFilter?.countries?.keys?.toList() ?: emptyList<Any?>())
                val appSpinner = ((activity.binding.payload as SixViewBinding).extra as SpinnerPairBinding).secondSpinner
                val appFilter = options.appFilter
                appSpinner.setSelection(appFilter?.countries?.toList() ?: emptyList<Any?>())
                val metrics = options.metrics
                ((activity.binding.payload as SixViewBinding).extra as SpinnerPairBinding).firstCheckBox.setChecked(metrics.contains(MetricType.ADMOB))
                ((activity.binding.payload as SixViewBinding).extra as SpinnerPairBinding).secondCheckBox
                    .setChecked(metrics.contains(MetricKind.GOOGLE_PLAY))
                val summaryText = ((activity.binding.payload as SixViewBinding).payload as TextViewBinding).textView
                // LinkedHashMap keeps insertion order, so the summary lists Metrics, then Country,
                // then App.
                val filters = LinkedHashMap<String, List<*>>()
                // Metrics is listed only when the selected count differs from the registry's
                // count, e.g. one selected out of two registered sources.
                if (metrics.size != MetricRegistry.sourcesByName.size) {
                    val metricNames = ArrayList<String>(metrics.size)

                    for (metric in metrics) {
                        metricNames.add((metric as Metric2).label)
                    }

                    filters.put("Metrics", metricNames)
                }

                val apps = appFilter?.countries
                if (apps != null && apps.isNotEmpty()) {
                    filters.put("Country", apps.toList())
                }

                val countries = countryFilter?.countries
                if (countries != null && countries.isNotEmpty()) {
                    val appNames = ArrayList<String>(countries.size)

                    for (entry in countries.entries) {
                        appNames.add(entry.value as String)
                    }

                    filters.put("App", appNames)
                }

                val filtersText: String
                // With nothing filtered, the summary reads Filters: None in bold.
                if (filters.isEmpty()) {
                    filtersText = "<b>Filters: None</b>"
                } else {
                    val builder = StringBuilder()

                    for (entry in filters.entries) {
                        val key = entry.key
                        val values = entry.value
                        // Each non-empty entry shows only its first value, HTML-escaped, plus a
                        // count of the rest; e.g. Metrics with values A, B, C gives
                        // "<b>Metrics</b>: A (<i>+2 more</i>), ".
                        if (values.isNotEmpty()) {
                            builder.append("<b>")
                            builder.append(key)
                            builder.append("</b>: ")
                            builder.append(TextUtils.htmlEncode(values.first() as String))
                            if (values.size > 1) {
                                builder.append(" (<i>+")
                                builder.append(values.size - 1)
                                builder.append(" more</i>)")
                            }

                            builder.append(", ")
                        }
                    }

                    // Drop the trailing ", "
                    if (builder.length > 0) {
                        // The length guard covers the case where every list was empty and nothing
                        // was appended.
                        builder.deleteCharAt(builder.length - 1)
                        builder.deleteCharAt(builder.length - 1)
                    }

                    filtersText = builder.toString()
                }

                val spanned: Spanned = HtmlCompat.fromHtml(filtersText, 0)
                summaryText.setText(spanned)
                val fragment =
                    Class.forName(options.report.fragmentClassName).newInstance() as AbstractReportFragment
                val arguments = Bundle(fragment.arguments ?: Bundle.EMPTY)
                arguments.putParcelable("arg.options", options)
                fragment.arguments = arguments
                val transaction = activity.supportFragmentManager.beginTransaction()
                // Replacing rather than adding leaves a single report fragment in the container.
                transaction.replace(2131296481, fragment, null)
                transaction.commit()
            }
            4 -> {
                // The Boolean itself is unused; it is only cast before the menu is rebuilt.
                value as Boolean
                activity.invalidateOptionsMenu()
            }
            5 -> {
                value as Unit
                val fm = activity.supportFragmentManager
                FreeTrialDialogFragment().show(fm, null)
            }
            else -> activity.viewModel.hasAccount = value as Boolean?
        }

        return result
    }

    /**
     * Kind 1 targets the time-frame adapter and any other kind, which is 2 from invoke, targets
     * the reports list adapter. The adapter's items are cleared and refilled in place, then
     * notifyDataSetChanged redraws the list.
     */
    fun applyList(list: List<*>) {
        when (kind) {
            1 -> {
                Logger.debug("--- Updating time frame list from view model to %s", list.joinToString { it.toString() })
                val adapter = activity.timeFrameAdapter
                val items = adapter.items as MutableList<Any?>
                items.clear()
                items.addAll(list)
                adapter.notifyDataSetChanged()
                Logger.debug("--- Time frame list updated")
            }
            else -> {
                val adapter = activity.reportsListAdapter
                val items = adapter.items as MutableList<Any?>
                items.clear()
                items.addAll(list)
                adapter.notifyDataSetChanged()
            }
        }
    }
}
