package app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.KeyEvent;

import com.google.android.gms.internal.play_billing.i1_2;
import com.google.android.material.textfield.TextInputEditText;

import app.applications.UpdateApplicationNameDialog;
import app.billing3.Application;
import app.fragments.DialogHost;
import app.fragments.FragmentHost;
import app.fragments.HostActivity;
import app.fragments.HostManager;
import app.fragments.ResultListener;
import app.util.Logger;
import model.AdNetwork;
import app.ui.controls.EditTextBase;
import app.util.PreviewTextBinder;

import core.KeyValuePair;
import revenue.Reporter;

/**
 * One listener class serves three dialogs; mode selects which, and the dialog, parcelable and
 * callback are cast to that dialog's types.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {

  public final int mode;
  public final DialogHost dialog;
  public final Parcelable parcelable;
  public final KeyEvent.Callback callback;

  public ConfirmClickListener(DialogHost dialog, Parcelable parcelable, KeyEvent.Callback callback, int mode) {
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
    DialogHost host = this.dialog;
    switch (mode) {
      // Mode 0: chosen option goes to the target fragment first, else the activity; having neither
      // is reported and throws.
      case 0: {
        ConfirmDialogFragment fragment = (ConfirmDialogFragment) host;
        Bundle args = (Bundle) parcelable;
        HostActivity activity = (HostActivity) callback;
        String titleKey = ConfirmDialogFragment.ARG_TITLE;
        i1_2.q(fragment, "this$0");
        FragmentHost target = fragment.getTarget(true);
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
      // Mode 1: dismissal goes to the same callbacks; if both target and activity are null it only
      // logs instead of throwing.
      case 1: {
        ConfirmDialogFragment fragment = (ConfirmDialogFragment) host;
        Bundle args = (Bundle) parcelable;
        HostActivity activity = (HostActivity) callback;
        String titleKey = ConfirmDialogFragment.ARG_TITLE;
        i1_2.q(fragment, "this$0");
        FragmentHost target = fragment.getTarget(true);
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
      // Any other mode renames an application and posts the result under reqKey.editApplication.
      default: {
        UpdateApplicationNameDialog nameDialog = (UpdateApplicationNameDialog) host;
        Application application = (Application) parcelable;
        EditTextBase input = (TextInputEditText) callback;
        int flags = UpdateApplicationNameDialog.DEFAULT_FLAGS;
        i1_2.q(nameDialog, "this$0");
        i1_2.q(application, "$application");
        String name = String.valueOf(input.getText());
        String packageId = application.packageId;
        i1_2.q(packageId, "packageId");
        AdNetwork source = application.source;
        i1_2.q(source, "source");
        // The new entry keeps the package id and source and takes the typed text as name, with
        // Long.MAX_VALUE in the third slot.
        Application updated = new Application(packageId, name, Long.MAX_VALUE, source);
        Bundle bundle = PreviewTextBinder.toBundle(new KeyValuePair("bundleKey.updatedApplication", updated));
        HostManager manager = nameDialog.getParentManager();
        String requestKey = "reqKey.editApplication";
        ResultListener listener = (ResultListener) manager.resultListeners.get(requestKey);
        // The result is delivered at once only when a listener exists and its lifecycle is at
        // least STARTED; otherwise it is stored in pendingResults for later.
        if (listener != null
            && ((androidx.lifecycle.A_2) listener.lifecycle).d.compareTo(androidx.lifecycle.q_2.STARTED) >= 0) {
          listener.onResult(bundle, requestKey);
        } else {
          manager.pendingResults.put(requestKey, bundle);
        }
        if (Log.isLoggable("FragmentManager", 2)) {
          Log.v("FragmentManager", "Setting fragment result with key " + requestKey + " and result " + bundle);
        }
        dialogInterface.dismiss();
        break;
      }
    }
  }
}
