package refresh

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import app.widget.BaseWidgetProvider
import app.widget.getAppWidgetMinDimensions
import app.widget.update
import net.garvotec.android.apps.myandroidearnings.widgets.AdSenseStyleDarkWidgetProvider
import net.garvotec.android.apps.myandroidearnings.widgets.AdSenseStyleWidgetProvider

/**
 * Loads the data of every home-screen widget (light and dark) from the database and hands it to
 * the widget, for its present size, before it returns; a failure reaches the caller.
 */
class WidgetDataLoader(private val context: Context) {

    suspend operator fun invoke() {
        // With no manager there are no widgets to load.
        val appWidgetManager = AppWidgetManager.getInstance(context) ?: return
        val providers: List<BaseWidgetProvider> = listOf(AdSenseStyleWidgetProvider(), AdSenseStyleDarkWidgetProvider())
        for (provider in providers) {
            // These are only the ids placed for this provider's class; a provider with none placed
            // does no work.
            for (widgetId in appWidgetManager.getAppWidgetIds(ComponentName(context, provider.javaClass))) {
                // Widgets load one after another, each at the size read for its own id. An
                // exception stops the remaining ones.
                provider.update(context, widgetId, getAppWidgetMinDimensions(context, widgetId))
            }
        }
    }
}
