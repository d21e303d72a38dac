package app.widget

import android.content.BroadcastReceiver
import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * Updates a single widget and then finishes the given pending result.
 *
 * @param context Context
 * @param widgetProvider Widget provider which the widget with id widgetId belongs to
 * @param widgetId Id of the widget to update
 * @param options Dimensions to update a widget with
 * @param pendingResult A PendingResult to finish the provided broadcast, not null.
 */
suspend fun singleWidgetUpdate(context: Context, widgetProvider: BaseWidgetProvider,
                               widgetId: Int, options: WidgetSize,
                               pendingResult: BroadcastReceiver.PendingResult) {
    widgetProvider.update(context, widgetId, options)
    // Called only after the suspending update returns, so the broadcast stays open while it runs;
    // an exception from update skips this call.
    pendingResult.finish()
}

/** singleWidgetUpdate as the block that BaseWidgetProvider launches. */
class SingleWidgetUpdate(private val context: Context, private val widgetProvider: BaseWidgetProvider,
                         private val widgetId: Int, private val options: WidgetSize,
                         private val pendingResult: BroadcastReceiver.PendingResult) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        singleWidgetUpdate(context, widgetProvider, widgetId, options, pendingResult)
}
