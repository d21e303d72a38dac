package widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent

/**
 * Asks the home-screen widgets of the given providers to update themselves.
 */
object DeltaCalculator {

    /**
     * Sends each provider the app-widget update broadcast with the ids of its widgets; a provider
     * with no widgets on the home screen gets none.
     */
    @JvmStatic
    fun refreshWidgets(context: Context, vararg providers: Class<out AppWidgetProvider>) {
        // With no manager there are no widgets, so nothing is sent.
        val appWidgetManager = AppWidgetManager.getInstance(context) ?: return
        for (provider in providers) {
            val ids = appWidgetManager.getAppWidgetIds(ComponentName(context, provider))
            if (ids == null || ids.isEmpty()) continue
            // setClass makes the broadcast explicit, so it reaches only this provider. The ids
            // name which of its widgets update.
            context.sendBroadcast(
                Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .setClass(context, provider)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            )
        }
    }
}
