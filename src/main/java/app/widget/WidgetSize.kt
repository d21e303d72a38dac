package app.widget

import android.appwidget.AppWidgetManager
import android.content.Context

/**
 * The size of a home-screen widget in dp, as the launcher reports it in the widget's options.
 */
data class WidgetSize(val width: Int, val height: Int)

/**
 * The widget's minimum width and height (dp) from its options; 0 where the launcher gave none.
 */
fun getAppWidgetMinDimensions(context: Context, appWidgetId: Int): WidgetSize {
    /**
     * getInt gives 0 for a key the launcher left out.
     */
    val options = AppWidgetManager.getInstance(context).getAppWidgetOptions(appWidgetId)
    return WidgetSize(
        options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH),
        options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
    )
}
