/*
 * A one-argument function with two behaviours picked by kind, and only the constructor argument
 * order decides which: (fragment, context) gives kind 0, which takes a WidgetsData and binds each
 * listed widget's state to the view carrying that widget's tag in the fragment's binding layout;
 * (context, fragment) gives kind 1, which takes the paid status as a Boolean, logs it beside the
 * consent status and passes it to the fragment's view model through updateWidgets.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.view.View;

import app.function.Transformer;

import kotlin.Unit;

import com.google.android.gms.internal.play_billing.i1_2;

import app.consent.ConsentManager;

import earnings.ComplexInfoWidget;
import earnings.WidgetHolder;
import earnings.WidgetState;

import kotlin.jvm.internal.Lambda;

import app.util.Logger;

import java.util.List;

import net.garvotec.android.apps.myandroidearnings.ui.dashboard.DashboardFragment;

public final class DashboardBindingLambda extends Lambda<Object> implements Transformer {
    public final Context context;
    public final DashboardFragment fragment;
    /**
     * 0 selects widget binding; every other value, in practice 1, selects the paid-status path.
     */
    public final int kind;

    public DashboardBindingLambda(Context context, DashboardFragment dashboardFragment) {
        super(1);
        this.kind = 1;
        this.context = context;
        this.fragment = dashboardFragment;
    }

    @Override // app.function.Transformer
    public final Object transform(Object obj) {
        Unit unit = Unit.INSTANCE;

        switch (this.kind) {
            case 0:
                WidgetsData widgetsData = (WidgetsData) obj;
                i1_2.q(widgetsData, "data");
                // The list, not the map, drives the loop, so a holder whose tag has no map entry
                // is still bound, with a null state.
                for (final WidgetHolder widgetHolder : (List<WidgetHolder>) widgetsData.listOfWidgets) {
                    try {
                        View viewFindViewWithTag = fragment.getBinding().linearLayout.findViewWithTag(((ComplexInfoWidget) widgetHolder).tag);
                        // A null view means the layout holds no view with this tag yet, so this
                        // holder is left for a later call to bind.
                        if (viewFindViewWithTag != null) {
                            WidgetState widgetState = (WidgetState) widgetsData.widgetData.get(((ComplexInfoWidget) widgetHolder).tag);
                            Logger.debug("Binding widget data %s", ((ComplexInfoWidget) widgetHolder).tag);
                            ((ComplexInfoWidget) widgetHolder).bind(context, viewFindViewWithTag, widgetState);
                        } else {
                            Logger.debug("No widget view for %s, skipping data update for now", ((ComplexInfoWidget) widgetHolder).tag);
                        }
                    } catch (Throwable th) {
                        Logger.error(th, "Error while binding widget %s", widgetHolder);
                    }
                }
                return unit;
            default:
                Object[] objArr = new Object[2];
                Boolean bool = (Boolean) obj;
                i1_2.q(context, "context");
                objArr[0] = ConsentManager.instance.hasConsentStatus(context);
                objArr[1] = bool;
                Logger.debug("Consent status not known yet: %b, paid status: %b", objArr);
                DashboardViewModel dashboardViewModel = fragment.viewModel;
                // Without a view model on the fragment, updateWidgets is skipped and the method
                // ends in a throw: throw null raises a NullPointerException if the call above
                // returns.
                if (dashboardViewModel != null) {
                    dashboardViewModel.updateWidgets(bool);
                    return unit;
                }
                i1_2.m0("viewModel");
                throw null;
        }
    }

    public DashboardBindingLambda(DashboardFragment dashboardFragment, Context context) {
        super(1);
        this.kind = 0;
        this.fragment = dashboardFragment;
        this.context = context;
    }
}
