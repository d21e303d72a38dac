/*
 * Handles dialog button clicks, choosing what to do by the mode given at construction. Modes 0 and
 * 1 serve ConfirmDialogFragment: they look for a DialogCallback first on the dialog's target
 * fragment, then on the activity. Mode 0 reports the chosen option with the request code from the
 * arguments, and mode 1 reports a dismissal. Any other mode serves UpdateApplicationNameDialog: it
 * builds an Application carrying the typed name and hands it to the parent fragment manager as a
 * fragment result.
 */
package app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;

import com.google.android.gms.internal.play_billing.i1_2;
import com.google.android.material.textfield.TextInputEditText;

import app.applications.UpdateApplicationNameDialog;
import app.billing3.Application;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import app.util.Logger;
import model.AdNetwork;
import androidx.core.os.BundleKt;

import kotlin.Pair;
import revenue.Reporter;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {

  /**
   * The mode fixes the runtime types the other three fields must have. For 0 and 1 they are a
   * ConfirmDialogFragment, an argument Bundle and a FragmentActivity; otherwise an
   * UpdateApplicationNameDialog, an Application and a TextInputEditText. A mismatch fails with
   * ClassCastException inside onClick.
   */
  public final int mode;
  public final DialogFragment dialog;
  public final Parcelable parcelable;
  public final KeyEvent.Callback callback;

  public ConfirmClickListener(DialogFragment dialog, Parcelable parcelable, KeyEvent.Callback callback, int mode) {
    this.mode = mode;
    this.dialog = dialog;
    this.parcelable = parcelable;
    this.callback = callback;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    int mode = this.mode;
    Parcelable parcelable = this.parcelable;
    KeyEvent.Callback callback = this.callback;
    DialogFragment host = this.dialog;
    switch (mode) {
      case 0: {
        ConfirmDialogFragment fragment = (ConfirmDialogFragment) host;
        Bundle args = (Bundle) parcelable;
        FragmentActivity activity = (FragmentActivity) callback;
        String titleKey = ConfirmDialogFragment.ARG_TITLE;
        i1_2.q(fragment, "this$0");
        // The target fragment wins: if both it and the activity implement DialogCallback, only the
        // fragment is told.
        Fragment target = fragment.getTarget(true);
        if (target instanceof DialogCallback) {
          ((DialogCallback) target).onOptionChosen(args.getInt(ConfirmDialogFragment.ARG_REQUEST_CODE));
        } else if (activity instanceof DialogCallback) {
          ((DialogCallback) activity).onOptionChosen(args.getInt(ConfirmDialogFragment.ARG_REQUEST_CODE));
        } else {
          Reporter.missingCallback(target, activity);
          throw null;
        }
        break;
      }
      case 1: {
        ConfirmDialogFragment fragment = (ConfirmDialogFragment) host;
        Bundle args = (Bundle) parcelable;
        FragmentActivity activity = (FragmentActivity) callback;
        String titleKey = ConfirmDialogFragment.ARG_TITLE;
        i1_2.q(fragment, "this$0");
        Fragment target = fragment.getTarget(true);
        if (target instanceof DialogCallback) {
          DialogCallback targetCallback = (DialogCallback) target;
          args.getInt(ConfirmDialogFragment.ARG_REQUEST_CODE);
          targetCallback.onDismissed();
        } else if (activity instanceof DialogCallback) {
          DialogCallback activityCallback = (DialogCallback) activity;
          args.getInt(ConfirmDialogFragment.ARG_REQUEST_CODE);
          activityCallback.onDismissed();
        } else if (target == null && activity == null) {
          Logger.log("Both target fragment and activity are null");
        } else {
          Reporter.missingCallback(target, activity);
          throw null;
        }
        break;
      }
      default: {
        UpdateApplicationNameDialog nameDialog = (UpdateApplicationNameDialog) host;
        Application application = (Application) parcelable;
        TextInputEditText input = (TextInputEditText) callback;
        int flags = UpdateApplicationNameDialog.DEFAULT_FLAGS;
        i1_2.q(nameDialog, "this$0");
        i1_2.q(application, "$application");
        String name = String.valueOf(input.getText());
        String packageId = application.packageId;
        i1_2.q(packageId, "packageId");
        AdNetwork source = application.source;
        i1_2.q(source, "source");
        // Keeps packageId and source from the old Application and takes the field's current text
        // as the name. For example, typing "My App" yields Application(packageId, "My App",
        // Long.MAX_VALUE, source).
        Application updated = new Application(packageId, name, Long.MAX_VALUE, source);
        Bundle bundle = BundleKt.bundleOf(new Pair("bundleKey.updatedApplication", updated));
        FragmentManager manager = nameDialog.getParentFragmentManager();
        String requestKey = "reqKey.editApplication";
        // The listener gets the result at once when its lifecycle is at least STARTED; otherwise
        // the manager keeps it until then.
        manager.setFragmentResult(requestKey, bundle);
        dialogInterface.dismiss();
        break;
      }
    }
  }
}
