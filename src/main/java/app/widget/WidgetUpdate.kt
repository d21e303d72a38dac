package app.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import app.widget.update.WidgetUpdateJob
import net.garvotec.android.apps.myandroidearnings.widgets.AdSenseStyleWidgetProvider

/**
 * Builds the widget's views from the provider's layout, fills them through WidgetUpdateJob and
 * hands them to the widget with the given id.
 */
suspend fun BaseWidgetProvider.update(context: Context, appWidgetId: Int, widgetData: WidgetSize) {
    val appWidgetManager = AppWidgetManager.getInstance(context)
    val remoteViews = RemoteViews(context.packageName, layoutResId)
    // The cast throws for a provider that is not an AdSenseStyleWidgetProvider.
    WidgetUpdateJob(widgetData, context.applicationContext, remoteViews, this as AdSenseStyleWidgetProvider).update()
    // The views are sent only after the job has filled them.
    appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
}
