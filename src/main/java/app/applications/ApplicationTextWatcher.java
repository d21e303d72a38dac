/*
 * Reacts to edits in a text field in one of two ways, fixed by which constructor was used. In mode
 * 0 the dialog's positive button is enabled only while the typed name is not blank, so an empty
 * name cannot be confirmed. In mode 1 each change passes the EditText and its new text to the
 * CleanableTextListener's c method.
 */
package app.applications;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.ui.actions.StringUtils;
import textinput.CleanableTextListener;

import com.google.android.gms.internal.play_billing.i1_2;

import androidx.appcompat.app.AlertDialog;

/**
 * Mode 0 is built with the dialog fragment and its alert dialog. Mode 1 is built with an EditText and a
 * CleanableTextListener. The fields are typed as Object and cast according to mode.
 */
public final class ApplicationTextWatcher implements TextWatcher {
    /**
     * Set only by the constructors, 0 or 1; every callback switches on it, and any value other
     * than 0 takes the mode-1 path.
     */
    public final int mode;
    public final Object view;
    public final Object listener;

    @Override
    public final void afterTextChanged(Editable s) {
        int i = this.mode;
        Object listener = this.listener;
        switch (i) {
            case 0:
                UpdateApplicationNameDialog dialog = (UpdateApplicationNameDialog) this.view;
                AlertDialog alertDialog = (AlertDialog) listener;
                int i2 = UpdateApplicationNameDialog.DEFAULT_FLAGS;
                dialog.getClass();
                // Example: typing "ab" enables the button and deleting back to "" disables it,
                // following StringUtils.isBlank.
                boolean z = !StringUtils.isBlank(String.valueOf(s));
                // AlertDialog creates its buttons only once it is shown, so this watcher must be
                // attached after the dialog is shown.
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(z);
                return;
            default:
                i1_2.q(s, "s");
                String text = s.toString();
                ((CleanableTextListener) listener).getClass();
                i1_2.q(text, "text");
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
                break;
            default:
                i1_2.q(s, "s");
                break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
                break;
            default:
                // Only mode 1 acts on each change, passing both the field and the whole current
                // text, not just the changed range.
                i1_2.q(s, "s");
                ((CleanableTextListener) this.listener).c((EditText) this.view, s.toString());
                return;
        }
    }

    /**
     * Mode-0 constructor; the dialog is stored as the view and the alert dialog as the listener.
     */
    public ApplicationTextWatcher(UpdateApplicationNameDialog updateApplicationNameDialog, AlertDialog alertDialog) {
        this.mode = 0;
        this.view = updateApplicationNameDialog;
        this.listener = alertDialog;
    }

    public ApplicationTextWatcher(EditText editText, CleanableTextListener listener) {
        this.mode = 1;
        i1_2.q(editText, "view");
        i1_2.q(listener, "listener");
        this.view = editText;
        this.listener = listener;
    }
}
