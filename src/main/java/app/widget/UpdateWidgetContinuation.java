package app.widget;

import android.appwidget.AppWidgetManager;
import android.widget.RemoteViews;

import binding.PreviewTextBinder;
import continuations.ContinuationImpl;
import coroutine.context.Continuation;
import widgetdata.WidgetDimensions;

public final class UpdateWidgetContinuation extends ContinuationImpl {
    public BaseWidgetProvider widgetProvider;
    public int appWidgetId;
    public AppWidgetManager appWidgetManager;
    public WidgetDimensions widgetData;
    public RemoteViews remoteViews;
    public int label;
    public Object result;

    public UpdateWidgetContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resume. update then restores its state from the fields
        // above rather than from its arguments.
        this.label |= Integer.MIN_VALUE;
        return PreviewTextBinder.update(null, null, 0, null, this);
    }
}
