package app.widget

import app.util.Logger
import android.content.BroadcastReceiver
import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * Updates multiple widgets one after another and then finishes the given pending result.
 *
 * @param context Context, nonnull
 * @param widgetProvider Widget provider which the widgets with the given ids belong to
 * @param widgetIds Ids of the widgets to update
 * @param pendingResult A PendingResult to finish the provided broadcast, not null.
 */
suspend fun multiWidgetUpdate(context: Context, widgetProvider: BaseWidgetProvider,
                              widgetIds: IntArray, pendingResult: BroadcastReceiver.PendingResult) {
    Logger.verbose("Pending result is %s", pendingResult)
    // Widgets are updated one at a time; an empty widgetIds array skips the loop and finishes the
    // result at once.
    for (widgetId in widgetIds) {
        // Each widget gets its own minimum dimensions, looked up by its id.
        val dimensions = getAppWidgetMinDimensions(context, widgetId)
        Logger.verbose("Updating widget of app widget provider with class %s and id %d " +
                "with dimensions %s",
            widgetProvider.javaClass.canonicalName, widgetId,
            dimensions)
        widgetProvider.update(context, widgetId, dimensions)
        Logger.verbose("Widget %d updated", widgetId)
    }
    Logger.verbose("Pending result before finish is %s", pendingResult)
    // Finished once, after all ids; an exception from any update skips the remaining ids and this
    // call.
    pendingResult.finish()
}

/** multiWidgetUpdate as the block that BaseWidgetProvider launches. */
class MultiWidgetUpdate(private val pendingResult: BroadcastReceiver.PendingResult, private val widgetIds: IntArray,
                        private val context: Context, private val widgetProvider: BaseWidgetProvider) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        multiWidgetUpdate(context, widgetProvider, widgetIds, pendingResult)
}
