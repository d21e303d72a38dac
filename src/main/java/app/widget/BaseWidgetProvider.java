/*
 * Handles home-screen widget broadcasts by handing the work to tasks passed to i1_2.R together
 * with the provider's scope, instead of doing it on the callback. Both callbacks call goAsync so
 * the broadcast stays pending after they return, and give the PendingResult to the task.
 * onAppWidgetOptionsChanged builds a SingleWidgetUpdate for one id with its minimum dimensions.
 * onUpdate builds a MultiWidgetUpdate for the whole id array. Subclasses supply only the layout
 * resource.
 */
package app.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Bundle;

import app.util.Logger;
import com.google.android.gms.internal.play_billing.i1_2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

public abstract class BaseWidgetProvider extends AppWidgetProvider {

    /**
     * Each concrete widget returns its layout resource id here; nothing in this class reads it.
     */
    public abstract int getLayoutResId();

    /**
     * GlobalScope belongs to the whole process and to no component lifecycle, so tasks started in
     * it are not cancelled when this receiver instance goes away.
     */
    public final CoroutineScope scope = GlobalScope.INSTANCE;

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int i, Bundle newOptions) {
        Object workerName;
        i1_2.q(context, "context");
        i1_2.q(appWidgetManager, "appWidgetManager");
        i1_2.q(newOptions, "newOptions");
        Logger.debug("Changed dimensions");
        // Dimensions are read for this widget id from its options. newOptions is only passed on
        // to super.
        WidgetSize widgetData = WidgetSizeKt.getAppWidgetMinDimensions(context, i);
        // getClass returns the concrete subclass, so the log names the actual provider rather than
        // this abstract base.
        Class<?> clazz = getClass();
        workerName = clazz.getCanonicalName();
        Logger.verbose(
                "Updating widget of app widget provider with class %s and id %d with dimensions %s",
                workerName,
                i,
                widgetData
        );
        // goAsync has to run inside the broadcast callback; the returned result goes to the task
        // instead of ending the broadcast when this method returns.
        BroadcastReceiver.PendingResult result = this.goAsync();
        SingleWidgetUpdate singleUpdate = new SingleWidgetUpdate(context, this, i, widgetData, result);
        // Run the update asynchronously in the provider's scope
        i1_2.R(this.scope, null, singleUpdate, 3);
        super.onAppWidgetOptionsChanged(context, appWidgetManager, i, newOptions);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] widgets) {
        i1_2.q(context, "context");
        i1_2.q(appWidgetManager, "appWidgetManager");
        i1_2.q(widgets, "appWidgetIds");
        super.onUpdate(context, appWidgetManager, widgets);
        Logger.verbose("onUpdate called on AppWidgetProvider. Updating %d widgets.", widgets.length);
        BroadcastReceiver.PendingResult result = this.goAsync();
        i1_2.p(result, "goAsync(...)");
        MultiWidgetUpdate multiUpdate = new MultiWidgetUpdate(result, widgets, context, this);
        // Run the update asynchronously in the provider's scope
        i1_2.R(this.scope, null, multiUpdate, 3);
    }
}
