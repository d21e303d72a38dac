/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. Each instance holds
 * an action number, a target object and a payload, and onClick switches on the number to decide
 * how to cast the two objects and what to do with them. The target is usually the owner of the
 * click (an activity, view holder, view, dialog or adapter) and the payload the value captured for
 * it, though cases 0, 2, 3 and 4 pair them differently. Instances share no state, and each click
 * reads only its own three final fields. A number paired with objects of the wrong types fails
 * with a ClassCastException at click time.
 */
package ui.feedback;

import dialogs.PreviewTextBinder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import collections.IterableJoiner;

import com.google.android.gms.internal.play_billing.i1_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import net.garvotec.android.apps.myandroidearnings.R;
import net.garvotec.android.apps.myandroidearnings.ui.reports.ReportsActivity;
import net.garvotec.android.apps.myandroidearnings.ui.reports.view.LegendView;
import net.garvotec.android.commons.appbase.activity.LiVeActivity;
import net.garvotec.android.commons.appbase.activity.terminationreason.ExitReasonsActivity;

import app.onboarding.AdMobLoginFragment;
import app.onboarding.AdMobLoginProvider;
import app.onboarding.BaseOnboardingFragment;
import app.onboarding.GooglePlayLoginProvider;
import app.onboarding.LoginProvider;
import app.onboarding.OnboardingGooglePlayLoginFragment;
import app.onboarding.OnboardingViewModel2;

import reflection.PropertyRef;

import app.billing3.Application;
import app.applications.ApplicationViewHolder;
import app.ui.binding.ConstraintViewBinding;
import app.ui.binding.SixViewBinding;
import app.rawdata.EarningsItemViewHolder;
import billing.Earnings;
import legend.LegendItem;
import app.function.Transformer;
import app.dispatch3.SwitchLambda;
import app.rating.RatingDialog;
import model.KeyedItem;
import formatters.ExitReasonFormatter;
import selection.SelectionAdapter;

public final class ClickHandler implements View.OnClickListener {


    /**
     * Selects the branch in onClick. Values 0 to 9 have their own cases, and every other value,
     * negative ones included, falls to the selection toggle.
     */
    public final /* synthetic */ int actionId;
    /**
     * Owner of the action. Its required type depends on actionId, for example an
     * AccessibleSnackbar for 0 or a SelectionAdapter for the default branch.
     */
    public final /* synthetic */ Object target;
    /**
     * Value the action works on, such as the Earnings whose order id is copied for 5 or the
     * KeyedItem toggled by the default branch. Its type is likewise fixed by actionId.
     */
    public final /* synthetic */ Object payload;

    /**
     * Parameters come in the order target, actionId, payload, which differs from the field order.
     * Callers must pair each actionId with objects of the types its case casts to.
     */
    public ClickHandler(Object target, int actionId, Object payload) {
        this.actionId = actionId;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int id = this.actionId;
        Object payloadValue = this.payload;
        Object targetValue = this.target;
        switch (id) {
            case 0: {
                // Runs the caller's action listener and then dismisses the snackbar with 1, so the
                // bar closes after every action click.
                ActionDelegate delegate = (AccessibleSnackbar) targetValue;
                View.OnClickListener actionListener = (View.OnClickListener) payloadValue;

                // getClass() throws NullPointerException when target is null, so a null snackbar
                // fails before the listener runs rather than after it.
                delegate.getClass();

                actionListener.onClick(view);

                // Now hide the delegate
                delegate.dismiss(

                        1
                );
                return;
            }
            case 5: {
                EarningsItemViewHolder holder = (EarningsItemViewHolder) targetValue;
                Earnings earnings = (Earnings) payloadValue;
                int version = EarningsItemViewHolder.VERSION;

                i1_2.q(holder, "this$0");
                i1_2.q(earnings, "$earnings");

                Context context = ((ConstraintLayout) holder.binding.root).getContext();
                i1_2.p(context, "getContext(...)");

                String orderId = earnings.orderId;
                // A null order id throws IllegalArgumentException instead of copying, so this
                // action suits only rows that carry an id.
                if (orderId == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }

                // Without a clipboard service nothing is copied and no toast is shown. The 1
                // passed to makeText is Toast.LENGTH_LONG.
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService("clipboard");
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText("Order id", orderId));
                    Toast.makeText(context, R.string.order_id_copied, 1).show();
                }
                return;
            }
            case 1: {
                ApplicationViewHolder holder = (ApplicationViewHolder) targetValue;
                Application appInfo = (Application) payloadValue;
                int defaultMode = ApplicationViewHolder.defaultMode;

                i1_2.q(holder, "this$0");
                i1_2.q(appInfo, "$application");

                // Hands the clicked Application to the holder's callback and does nothing else
                // itself.
                holder.onItemClickedCallback.transform(appInfo);
                return;
            }
            case 2: {
                OnboardingViewModel2 viewModel = (OnboardingViewModel2) targetValue;
                BaseOnboardingFragment fragment = (AdMobLoginFragment) payloadValue;
                PropertyRef[] properties = AdMobLoginFragment.bindingProperties;

                i1_2.q(viewModel, "$viewModel");
                i1_2.q(fragment, "this$0");

                // If i1_2.h on the adMobStatus value and true returns true, error dialog 3 is
                // shown and no login starts. Otherwise ADMOB is set on adMobValidationEvent.
                if (i1_2.h(viewModel.adMobStatus.getValue(), true)) {
                    fragment.showErrorDialog(3);
                } else {
                    AdMobLoginProvider provider = LoginProvider.ADMOB;
                    i1_2.q(provider, "accountPickerMode");
                    viewModel.adMobValidationEvent.setValue(provider);
                }
                return;
            }
            case 3: {
                OnboardingViewModel2 viewModel = (OnboardingViewModel2) targetValue;
                BaseOnboardingFragment fragment = (OnboardingGooglePlayLoginFragment) payloadValue;
                PropertyRef[] properties = OnboardingGooglePlayLoginFragment.bindingProperties;

                i1_2.q(viewModel, "$viewModel");
                i1_2.q(fragment, "this$0");

                // Follows the same pattern as case 2, but it checks bucketStatus, shows error
                // dialog 2 and sets GOOGLE_PLAY on adMobAccountsTrigger.
                if (i1_2.h(viewModel.bucketStatus.getValue(), true)) {
                    fragment.showErrorDialog(2);
                } else {
                    GooglePlayLoginProvider provider = LoginProvider.GOOGLE_PLAY;
                    i1_2.q(provider, "accountPickerMode");
                    viewModel.adMobAccountsTrigger.setValue(provider);
                }
                return;
            }
            case 4: {
                BottomSheetBehavior behavior = (BottomSheetBehavior) targetValue;
                ReportsActivity activity = (ReportsActivity) payloadValue;
                int defaultFlag = ReportsActivity.defaultFlag;

                i1_2.q(behavior, "$sheetBehavior");
                i1_2.q(activity, "this$0");

                ImageView toggleButton;
                int iconRes;

                // Two-way toggle: when L is not 3, A is called with 3 and the button gets the down
                // arrow, and when L is 3, A gets 4 and the up arrow. For example, L = 4 at the
                // click gives A(3) and arrow_down_24dp.
                if (behavior.L != 3) {
                    behavior.A(3);
                    ConstraintViewBinding binding = activity.binding;
                    // A null binding ends the click with an exception after A has already been
                    // called, so the icon is left unchanged.
                    if (binding == null) {
                        i1_2.m0("binding");
                        throw null;
                    }
                    toggleButton = (ImageButton) ((SixViewBinding) binding.payload).sheetToggleButton;
                    iconRes = R.drawable.arrow_down_24dp;
                } else {
                    behavior.A(4);
                    ConstraintViewBinding binding = activity.binding;
                    if (binding == null) {
                        i1_2.m0("binding");
                        throw null;
                    }
                    toggleButton = (ImageButton) ((SixViewBinding) binding.payload).sheetToggleButton;
                    iconRes = R.drawable.arrow_up_24dp;
                }
                // Runs for both branches, so the icon matches the value just passed to A.
                toggleButton.setImageResource(iconRes);
                return;
            }
            case 6: {
                LegendView legendView = (LegendView) targetValue;
                LegendItem legendItem = (LegendItem) payloadValue;
                int zeroValue = LegendView.zeroValue;

                i1_2.q(legendView, "this$0");
                i1_2.q(legendItem, "$legendItem");

                // The legend's click callback is optional, and with none set the click is ignored.
                Transformer transformer = legendView.onLegendItemClicked;
                if (transformer != null) {
                    transformer.transform(legendItem);
                }
                return;
            }
            case 7: {
                Context context = (LiVeActivity) targetValue;
                String crashlyticsId = (String) payloadValue;
                int defaultValue = LiVeActivity.DEFAULT_VALUE;

                i1_2.q(context, "this$0");
                i1_2.q(crashlyticsId, "$crashlyticsId");

                // Follows the same copy-and-toast pattern as case 5, with the id taken directly
                // from the payload.
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService("clipboard");
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText("Crashlytics ID", crashlyticsId));
                    Toast.makeText(context, R.string.crashlytics_id_copied, 1).show();
                }
                return;
            }
            case 8: {
                ExitReasonsActivity activity = (ExitReasonsActivity) targetValue;
                List list = (List) payloadValue;
                int defaultValue = ExitReasonsActivity.DEFAULT_VALUE;

                i1_2.q(activity, "this$0");
                i1_2.q(list, "$list");

                // Shows the whole list as one text. IterableJoiner builds it with a dashed
                // separator line and ExitReasonFormatter.INSTANCE.
                PreviewTextBinder.show(
                        activity,
                        "Application Exit Reasons",
                        IterableJoiner.join((Iterable) list, "------------------------------------------\n", null, null,
                                ExitReasonFormatter.INSTANCE,
                                30)

                );
                return;
            }
            case 9: {
                RatingDialog dialog = (RatingDialog) targetValue;
                SixViewBinding binding = (SixViewBinding) payloadValue;
                int initialState = RatingDialog.initialState;

                i1_2.q(dialog, "this$0");
                i1_2.q(binding, "$binding");

                // Wraps the binding and the dialog in a SwitchLambda with 15 and passes it to
                // notifyActivityListener. The dialog itself does nothing more here.
                dialog.notifyActivityListener(new SwitchLambda(binding, 15, dialog));
                return;
            }
            default: {
                SelectionAdapter owner = (SelectionAdapter) targetValue;
                KeyedItem item = (KeyedItem) payloadValue;

                i1_2.q(owner, "this$0");
                i1_2.q(item, "$item");

                // The item key is cast to String, so a key of another type throws
                // ClassCastException before the set is touched.
                String key = (String) item.key;
                Set selected = owner.selectedKeys;

                // Toggles membership. With selectedKeys {"a"}, clicking item "a" leaves {}, and
                // clicking item "b" gives {"a", "b"}.
                if (selected.contains(key)) {
                    ((Collection) selected).remove(key);
                } else {
                    ((Collection) selected).add(key);
                }
                // Called once after each add or remove, so the owner acts on the set as it stands
                // after the toggle.
                owner.refresh();
                return;
            }
        }
    }

}
