/*
 * Holds the state of a suspending WidgetUpdateKt.update call. Its fields keep the provider, id,
 * manager, size and views across suspension, while label records where to resume.
 */
package app.widget;

import android.appwidget.AppWidgetManager;
import android.widget.RemoteViews;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class UpdateWidgetContinuation extends ContinuationImpl {
    public BaseWidgetProvider widgetProvider;
    public int appWidgetId;
    public AppWidgetManager appWidgetManager;
    public WidgetSize widgetData;
    public RemoteViews remoteViews;
    public int label;
    public Object result;

    public UpdateWidgetContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit is set on label before update is re-entered with placeholder arguments and
        // this object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return WidgetUpdateKt.update(null, null, 0, null, this);
    }
}
