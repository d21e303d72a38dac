/*
 * Fills an earnings widget's RemoteViews with today's total for AdMob and Google Play, the
 * last-update time, and as many comparison cards as the widget height allows. The row count is the
 * height divided by the minimum cell height in dp, and cards start only from two rows on. Cards
 * are added in a fixed order: yesterday, then this month, then last month.
 * AdSenseStyleWidgetProvider.buildViews pairs each card with its comparison range.
 */
package app.widget.update

import android.content.Context
import android.widget.RemoteViews
import app.core.ChartLabelFormatter
import dao.CloudConfig
import app.reports.revenue.MetricKind
import app.reports.revenue.MetricType
import app.util.Logger
import app.util.ServiceLocator
import app.widget.WidgetSize
import earnings.ComplexInfoWidget
import net.garvotec.android.apps.myandroidearnings.R
import net.garvotec.android.apps.myandroidearnings.data.reports.options.TimeRange
import net.garvotec.android.apps.myandroidearnings.widgets.AdSenseStyleWidgetProvider

class WidgetUpdateJob(private val widgetSize: WidgetSize,
                      private val appContext: Context,
                      private val remoteViews: RemoteViews,
                      private val widgetProvider: AdSenseStyleWidgetProvider
) {

    suspend fun update() {
        val lastUpdateTimestamp = ServiceLocator.get(CloudConfig::class.java).getLastUpdateTime()
        val metrics = listOf(MetricType.ADMOB, MetricKind.GOOGLE_PLAY)

        val height = widgetSize.height
        val minimalHeight = appContext.resources.getDimensionPixelSize(R.dimen.widget_min_size_height)
        // Converting the pixel dimension to dp keeps both sides of the division below in the same
        // unit as widgetSize.height.
        val minimalCellHeight = ChartLabelFormatter.pxToDp(minimalHeight)

        // Integer division rounds down. For example, 250 dp over 70 dp gives 3 rows, which is
        // enough for the yesterday and this-month cards but not for last month.
        val maxRowCount: Int = height / minimalCellHeight

        Logger.debug("widget height: %d dp, row height: %d dp, number of rows: %d", height, minimalCellHeight, maxRowCount)


        val resultTotal = ComplexInfoWidget.TYPE_INFO.loadParts(metrics, TimeRange.TODAY, null)
        val formattedString = ChartLabelFormatter.formatAmount(appContext, resultTotal.sumValues(), resultTotal.currency, false)
        remoteViews.setTextViewText(R.id.total_earnings, formattedString)
        // Falls back to the current time when no update time is stored.
        remoteViews.setTextViewText(R.id.ts, appContext.getString(R.string.earnings_last_update_at, ChartLabelFormatter.formatTimestamp(appContext, lastUpdateTimestamp
                ?: System.currentTimeMillis())))
        // Clearing first keeps repeated updates from stacking duplicate cards on the same
        // RemoteViews.
        remoteViews.removeAllViews(R.id.box_with_cards)

        if (maxRowCount > 1) {
            remoteViews.addView(R.id.box_with_cards, AdSenseStyleWidgetProvider.buildViews(widgetProvider, appContext, TimeRange.YESTERDAY, TimeRange.YESTERDAY_A_WEEK_BEFORE, metrics))
        }
        if (maxRowCount > 2) {
            remoteViews.addView(R.id.box_with_cards, AdSenseStyleWidgetProvider.buildViews(widgetProvider, appContext, TimeRange.THIS_MONTH, TimeRange.THE_SAME_DAY_OF_LAST_MONTH, metrics))
        }
        if (maxRowCount > 3) {
            remoteViews.addView(R.id.box_with_cards, AdSenseStyleWidgetProvider.buildViews(widgetProvider, appContext, TimeRange.LAST_MONTH, TimeRange.PRE_LAST_MONTH, metrics))
        }
        Logger.debug("Update finished")
    }
}
