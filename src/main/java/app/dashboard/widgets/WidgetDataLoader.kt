/*
 * Builds the dashboard's summary widget data from the view model's visible widgets. Each widget's
 * figures are loaded in turn, and the view model gets a larger snapshot after each widget that
 * succeeds. Results collect in a list and in a map keyed by tag, and copies are published so later
 * additions leave an earlier posted value unchanged.
 */
package app.dashboard.widgets

import app.util.Logger
import earnings.ComplexInfoWidget
import earnings.WidgetHolder
import earnings.WidgetState

class WidgetDataLoader(private val model: DashboardViewModel) {
    internal suspend fun load() {
        val results = mutableListOf<WidgetHolder>()
        val summaryData = mutableMapOf<String, WidgetState>()
        // If the visible-widget list is null, the whole load returns without publishing anything.
        for (widgetHolder in model.visibleWidgets.value ?: return) {
            // a failing widget is logged and skipped, the others still load
            try {
                // A holder that is not a ComplexInfoWidget throws a ClassCastException here, and
                // the catch below logs it, so that widget is skipped.
                val complexInfoWidget = widgetHolder as ComplexInfoWidget
                if (complexInfoWidget.isVisible) {
                    val state = ComplexInfoWidget.TYPE_INFO.loadParts(complexInfoWidget.metricsToBeSummed, complexInfoWidget.timeFrame, complexInfoWidget.vsTimeFrame) as WidgetState
                    results.add(widgetHolder)
                    // If two widgets share a tag, the map keeps only the later state, while the
                    // list holds both widgets.
                    summaryData[complexInfoWidget.tag] = state
                    // Example: with three visible widgets that all load, observers get three
                    // updates, holding one, two and three entries.
                    model.summaryWidgetData.value = WidgetsData(results.toList(), summaryData.toMap())
                }
            } catch (throwable: Throwable) {
                Logger.error(throwable, "Error while loading data for widget")
            }
        }
    }
}
