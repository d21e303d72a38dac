/*
 * Collects two view-model flows for AppEditFragment, choosing its behaviour by mode. Mode 0
 * receives the selected Application. When it is non-null, it opens UpdateApplicationNameDialog
 * with that application and routes the dialog's result to a mode-1 ApplicationHandler, which
 * clears the selection and starts the save. Mode 1 receives the ApplicationState and switches
 * between the loading indicator and the list, refilling the list's adapter when the state is
 * loaded.
 */
package app.applications;

import androidx.core.os.BundleKt;

import launch.AppEditLaunchConfig;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Pair;
import kotlin.Unit;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.billing3.Application;
import app.ui.binding.FrameViewBinding;

import callbacks.FragmentResultCallback;

import kotlin.collections.EmptyList;

import com.google.android.gms.internal.play_billing.i1_2;

import kotlin.coroutines.Continuation;

import java.util.Collection;
import java.util.List;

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
                // Clearing the selection after a save emits null here, so the null branch runs
                // once each dialog is done.
                Application info = (Application) obj;
                if (info != null) {
                    int i2 = UpdateApplicationNameDialog.DEFAULT_FLAGS;
                    // Mode 1 is the handler that clears the selection and starts the save, unlike
                    // mode 0, which sets the selection.
                    ApplicationHandler applicationHandler = new ApplicationHandler(fragment, 1);
                    i1_2.q(fragment, "fragment");
                    FragmentManager fragmentManager = fragment.getChildFragmentManager();
                    i1_2.p(fragmentManager, "getChildFragmentManager(...)");
                    UpdateApplicationNameDialog updateApplicationNameDialog = new UpdateApplicationNameDialog();
                    // The dialog reads the application from its arguments under this key, so the
                    // key must match on both sides.
                    updateApplicationNameDialog.setArguments(BundleKt.bundleOf(new Pair("args.Application", info)));
                    // AppEditLaunchConfig.handleFragment runs in both branches; for a null
                    // selection it is the only action taken.
                    AppEditLaunchConfig.handleFragment(fragment);
                    LifecycleOwner lifecycleOwner = fragment.getViewLifecycleOwner();
                    FragmentResultCallback resultListener = new FragmentResultCallback(16, applicationHandler);
                    // The result listener lives as long as the view: only one listener exists per
                    // request key, a new one replaces the earlier one.
                    fragmentManager.setFragmentResultListener("reqKey.editApplication", lifecycleOwner, resultListener);
                    // The dialog is shown through the child manager, the same manager whose result
                    // listener was just set, so its result reaches that listener.
                    updateApplicationNameDialog.show(fragmentManager, "ApplicationDetailDialog");
                } else {
                    int i3 = UpdateApplicationNameDialog.DEFAULT_FLAGS;
                    AppEditLaunchConfig.handleFragment(fragment);
                }
                return unit;
            default:
                // Any other emitted type throws ClassCastException here.
                ApplicationState value = (ApplicationState) obj;
                FrameViewBinding frameViewBinding = fragment.binding;
                if (frameViewBinding != null) {
                    FrameLayout loadingIndicator = (FrameLayout) frameViewBinding.headerView;
                    i1_2.p(loadingIndicator, "loadingIndicator");
                    // 0 and 8 are View.VISIBLE and View.GONE: LoadingState shows the indicator and
                    // hides the list, LoadedState does the reverse.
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
                                        // The list is replaced, not merged: with 3 rows shown and
                                        // a LoadedState of 2, the adapter ends with those 2.
                                        applicationAdapter.applications.clear();
                                        collection = applications;
                                    } else {
                                        applicationAdapter.applications.clear();
                                    }
                                    applicationAdapter.applications.addAll(collection);
                                    // The whole list is rebound because no per-item change is
                                    // computed.
                                    applicationAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // A null binding at any of the three checks ends the collection
                                // with a throw, so this must only run while the fragment's view
                                // exists.
                                i1_2.m0("binding");
                                throw null;
                            }
                        }
                    } else {
                        i1_2.m0("binding");
                        throw null;
                    }
                } else {
                    i1_2.m0("binding");
                    throw null;
                }
                return unit;
        }
    }
}
