/*
 * When run with kind 1, focuses the given edit text and asks the keyboard to open for it, reaching
 * the input method service through the owning prompt's context; other kinds do nothing.
 */
package tasks;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import rating.RatingPrompt;

/**
 * Kind 1: puts the focus in the rate prompt's feedback field and opens the keyboard for it.
 */
public final class ActionDelegate implements Runnable {
    public final RatingPrompt owner;
    public final int kind;
    public final EditText view;

    public ActionDelegate(RatingPrompt owner, int kind, EditText view) {
        this.owner = owner;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            view.requestFocus();
            InputMethodManager manager = (InputMethodManager) owner.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The service lookup can give null; then the field keeps its focus but no keyboard is
            // asked for.
            if (manager != null) {
                manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }
}
