/*
 * Renders an earnings widget. buildViews loads a CalculationResult for the current and compared
 * time ranges, then writes the formatted current sum and its range label into the provider's
 * secondary layout. When a compared sum exists, it also writes a colored difference line.
 * Subclasses change only which layouts are used, by overriding getLayoutResId and
 * secondaryLayoutId.
 */
package net.garvotec.android.apps.myandroidearnings.widgets

import android.content.Context
import android.widget.RemoteViews
import calc.DeltaCalculator
import earnings.CalculationResult
import earnings.ComplexInfoWidget
import app.core.ChartLabelFormatter.formatAmount as formatCurrency
import net.garvotec.android.apps.myandroidearnings.R
import net.garvotec.android.apps.myandroidearnings.data.reports.options.TimeRange
import app.widget.BaseWidgetProvider

open class AdSenseStyleWidgetProvider : BaseWidgetProvider() {
    override fun getLayoutResId() = R.layout.widget_adsense_style
    /**
     * buildViews reads this through the provider instance, so a subclass override decides which
     * layout the returned RemoteViews inflates.
     */
    open val secondaryLayoutId: Int = R.layout.widget_adsense_style_info

    companion object {
        suspend fun buildViews(
            provider: AdSenseStyleWidgetProvider,
            context: Context,
            currentTimeRange: TimeRange,
            vsTimeRange: TimeRange,
            apps: List<*>
        ): RemoteViews {
            // The cast throws ClassCastException if loadParts returns anything other than a
            // CalculationResult.
            val calculationResult: CalculationResult = ComplexInfoWidget.TYPE_INFO.loadParts(
                apps, currentTimeRange, vsTimeRange
            ) as CalculationResult
            val currentSum = calculationResult.sumValues()
            val remoteViews =
                RemoteViews(context.packageName, provider.secondaryLayoutId)
            remoteViews.setTextViewText(
                R.id.widget_value,
                formatCurrency(context, currentSum, calculationResult.currency, false),
            )
            remoteViews.setTextViewText(
                R.id.widget_value_label,
                context.getString(currentTimeRange.label)
            )

            // Difference against the compared period, paired with its color
            calculationResult.vsMetricSum?.let { vsMetricSumValue ->
                val vsSum = vsMetricSumValue.value
                val delta = DeltaCalculator.calculate(vsSum, currentSum)
                val diff = calculationResult.sumValues() - vsSum
                val differenceFormatted =
                    formatCurrency(
                        context,
                        diff,
                        calculationResult.currency,
                        false
                    )
                // For example, a current sum of 120 against a compared sum of 100 gives a diff of
                // 20, shown as the formatted 20 followed by the delta text in parentheses.
                val differenceString = "$differenceFormatted (${delta.text})"
                Pair(differenceString, delta.getColor(context))
            }?.let { deltaText ->
                remoteViews.setTextViewText(R.id.widget_diff, deltaText.first)
                remoteViews.setTextColor(R.id.widget_diff, deltaText.second)
            }

            remoteViews.setTextViewText(
                R.id.widget_diff_label,
                context.getString(vsTimeRange.vsLabel)
            )
            return remoteViews

        }
    }
}
