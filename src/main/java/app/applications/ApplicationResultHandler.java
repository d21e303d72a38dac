package app.applications;

import bundle.PreviewTextBinder;

import launch.AppEditLaunchConfig;

import flow.FlowCollector;

import base.Pair;
import base.Unit;

import android.util.Log;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import app.billing3.Application;
import app.ui.binding.FrameViewBinding;

import callbacks.FragmentResultCallback;

import collections.EmptyList;

import com.google.android.gms.internal.play_billing.i1_2;

import coroutines.Continuation;

import fragments.FragmentManager;
import fragments.LifecycleAwareResultListener;
import fragments.ViewLifecycleOwner;

import observers.ResultLifecycleObserver;

import java.util.Collection;
import java.util.List;

/**
 * Collects two flows, chosen by mode. Mode 0 reacts to the selected application by opening the
 * rename dialog. Any other mode renders the loading or loaded list state.
 */
public final class ApplicationResultHandler implements FlowCollector {
    public final int mode;
    public final AppEditFragment fragment;

    public ApplicationResultHandler(AppEditFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        AppEditFragment fragment = this.fragment;
        switch (i) {
            case 0:
                Application info = (Application) obj;
                // A null selection means nothing is selected, so no dialog is shown.
                if (info != null) {
                    int i2 = UpdateApplicationNameDialog.DEFAULT_FLAGS;
                    // Mode 1 makes the handler save the edited application and clear the selection
                    // once the dialog returns a result.
                    ApplicationHandler applicationHandler = new ApplicationHandler(fragment, 1);
                    i1_2.q(fragment, "fragment");
                    FragmentManager fragmentManager = fragment.getChildFragmentManager();
                    i1_2.p(fragmentManager, "getChildFragmentManager(...)");
                    UpdateApplicationNameDialog updateApplicationNameDialog = new UpdateApplicationNameDialog();
                    updateApplicationNameDialog.setArguments(PreviewTextBinder.bundleOf(new Pair("args.Application", info)));
                    AppEditLaunchConfig.handleFragment(fragment);
                    ViewLifecycleOwner lifecycleOwner = fragment.getViewLifecycleOwner();
                    FragmentResultCallback resultListener = new FragmentResultCallback(16, applicationHandler);
                    lifecycleOwner.initialize();
                    LifecycleRegistry lifecycle = lifecycleOwner.lifecycleRegistry;
                    // The result listener is only registered while the view lifecycle is alive
                    if (lifecycle.d != Lifecycle.State.DESTROYED) {
                        ResultLifecycleObserver observer = new ResultLifecycleObserver(1, fragmentManager, resultListener, lifecycle, "reqKey.editApplication");
                        LifecycleAwareResultListener lifecycleAwareResultListener = new LifecycleAwareResultListener(lifecycle, resultListener, observer);
                        // Only one listener can exist per request key. Any earlier listener's
                        // observer is detached so that it cannot fire or leak.
                        LifecycleAwareResultListener previous = (LifecycleAwareResultListener) fragmentManager.resultListeners.put("reqKey.editApplication", lifecycleAwareResultListener);
                        if (previous != null) {
                            previous.lifecycle.b(previous.observer);
                        }
                        if (Log.isLoggable("FragmentManager", 2)) {
                            Log.v("FragmentManager",
                                    "Setting FragmentResultListener with key reqKey.editApplication lifecycleOwner "
                                    + lifecycle + " and listener " + resultListener);
                        }
                        // The observer is added last, after the map entry exists, so that the
                        // entry can be cleaned up when the lifecycle ends.
                        lifecycle.a(observer);
                    }
                    updateApplicationNameDialog.show(fragmentManager, "ApplicationDetailDialog");
                } else {
                    int i3 = UpdateApplicationNameDialog.DEFAULT_FLAGS;
                    AppEditLaunchConfig.handleFragment(fragment);
                }
                return unit;
            default:
                ApplicationState value = (ApplicationState) obj;
                FrameViewBinding frameViewBinding = fragment.binding;
                if (frameViewBinding != null) {
                    FrameLayout loadingIndicator = (FrameLayout) frameViewBinding.headerView;
                    i1_2.p(loadingIndicator, "loadingIndicator");
                    // 0 is VISIBLE and 8 is GONE. The loading indicator shows only while in
                    // LoadingState.
                    loadingIndicator.setVisibility(value instanceof LoadingState ? 0 : 8);
                    FrameViewBinding frameViewBinding2 = fragment.binding;
                    if (frameViewBinding2 != null) {
                        RecyclerView loaded = (RecyclerView) frameViewBinding2.listView;
                        i1_2.p(loaded, "loaded");
                        loaded.setVisibility(value instanceof LoadedState ? 0 : 8);
                        if (value instanceof LoadedState) {
                            FrameViewBinding frameViewBinding3 = fragment.binding;
                            if (frameViewBinding3 != null) {
                                RecyclerView loaded2 = (RecyclerView) frameViewBinding3.listView;
                                i1_2.p(loaded2, "loaded");
                                ApplicationAdapter applicationAdapter = (ApplicationAdapter) loaded2.getAdapter();
                                if (applicationAdapter != null) {
                                    Collection collection = EmptyList.INSTANCE;
                                    boolean z = value instanceof LoadedState;
                                    if (z) {
                                        List applications = ((LoadedState) value).applications;
                                        i1_2.q(applications, "applications");
                                        // The adapter list is cleared and refilled in place, and
                                        // then fully redrawn. The adapter keeps its own list
                                        // instead of holding the state's list.
                                        applicationAdapter.applications.clear();
                                        collection = applications;
                                    } else {
                                        applicationAdapter.applications.clear();
                                    }
                                    applicationAdapter.applications.addAll(collection);
                                    applicationAdapter.notifyDataSetChanged();
                                }
                            } else {
                                i1_2.m0("binding");
                                throw null;
                            }
                        }
                    } else {
                        i1_2.m0("binding");
                        throw null;
                    }
                } else {
                    // A missing binding, meaning the view is not created or has been destroyed,
                    // throws here instead of skipping the update.
                    i1_2.m0("binding");
                    throw null;
                }
                return unit;
        }
    }
}
