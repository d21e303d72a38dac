/*
 * Runs as a coroutine body once earnings are available. It first marks the host activity's loading
 * state as loaded, then switches the report container between its empty-state frame and its
 * content list. Only a non-empty list is passed on, wrapped in ReportData with incognito mode off,
 * to the callback that renders the chart. merge is the entry point: it builds a new instance for
 * the given continuation and runs it at once.
 */
package app.reports.charts;

import android.view.View;
import android.widget.LinearLayout;

import app.ui.binding.FrameViewBinding;

import com.google.android.gms.internal.play_billing.i1_2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.fragment.app.Fragment;

import app.function.Merger;
import app.function.Transformer;

import kotlin.ResultKt;

import java.util.List;
import java.util.Map;

import net.garvotec.android.apps.myandroidearnings.data.reports.options.TimeRange;
import net.garvotec.android.apps.myandroidearnings.ui.reports.ReportsActivity;
import net.garvotec.android.apps.myandroidearnings.ui.reports.view.ReportContainer;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import net.garvotec.android.apps.myandroidearnings.ui.reports.AbstractReportFragment;

public final class ReportVisibilityUpdater extends SuspendLambda implements Merger {
    public final AbstractReportFragment fragment;
    public final List earningsList;
    public final Transformer callback;
    public final TimeRange timeRange;
    public final Map appsMap;

    public ReportVisibilityUpdater(AbstractReportFragment baseFragment, List list, Transformer transformer, TimeRange timeRange, Map map, Continuation continuation) {
        super(2, continuation);
        this.fragment = baseFragment;
        this.earningsList = list;
        this.callback = transformer;
        this.timeRange = timeRange;
        this.appsMap = map;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReportVisibilityUpdater(this.fragment, this.earningsList, this.callback, this.timeRange, this.appsMap, continuation);
    }

    @Override
    public final Object merge(Object obj, Object obj2) {
        // Each call creates a new instance bound to the passed continuation, reusing the captured
        // fragment, list, callback, range and map.
        return ((ReportVisibilityUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before any state or view is touched.
        ResultKt.throwOnFailure(obj);
        // The loading state is set to LOADED first, for both empty and non-empty lists.
        Fragment host = this.fragment;
        ((ReportsActivity) host.requireActivity()).getViewModel().loadingLiveData.setValue(ReportState.LOADED);
        List list = this.earningsList;
        // An empty list shows the root frame and hides the list; visibility values 0 and 8 are
        // View.VISIBLE and View.GONE.
        if (list.isEmpty()) {
            View view = host.getView();
            // If the host view isn't a ReportContainer, visibility is left alone; for a non-empty
            // list the callback still runs.
            if (view instanceof ReportContainer) {
                ReportContainer reportContainer = (ReportContainer) view;
                FrameViewBinding binding = reportContainer.binding;
                if (binding != null) {
                    binding.rootFrame.setVisibility(0);
                    FrameViewBinding binding2 = reportContainer.binding;
                    if (binding2 != null) {
                        ((LinearLayout) binding2.listView).setVisibility(8);
                    } else {
                        // A ReportContainer whose binding is null ends in a thrown exception
                        // rather than a silent skip.
                        i1_2.m0("binding");
                        throw null;
                    }
                } else {
                    i1_2.m0("binding");
                    throw null;
                }
            }
        } else {
            View view2 = host.getView();
            if (view2 instanceof ReportContainer) {
                ReportContainer reportContainer2 = (ReportContainer) view2;
                FrameViewBinding binding3 = reportContainer2.binding;
                if (binding3 != null) {
                    binding3.rootFrame.setVisibility(8);
                    FrameViewBinding binding4 = reportContainer2.binding;
                    if (binding4 != null) {
                        ((LinearLayout) binding4.listView).setVisibility(0);
                    } else {
                        i1_2.m0("binding");
                        throw null;
                    }
                } else {
                    i1_2.m0("binding");
                    throw null;
                }
            }
            // Here the callback only ever receives non-empty earnings, and always with incognito
            // mode set to false.
            this.callback.transform(new ReportData(list, this.timeRange, this.appsMap, false));
        }
        return Unit.INSTANCE;
    }
}
