/*
 * Shows a small progress dialog only after a 450 ms delay, so short operations never flash it on
 * screen. show stores the manager and tag and posts the add transaction to a Handler; dismiss
 * cancels that post and removes the fragment. showTime records when the dialog was actually added.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.view.ContextThemeWrapper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.theme.ThemeRegistry;

import net.garvotec.android.apps.myandroidearnings.R;

public class LoadingDialogFragment extends DialogFragment {

    /**
     * Long.MAX_VALUE while the show is pending, then the wall-clock milliseconds at which the
     * fragment was added.
     */
    public long showTime;

    public FragmentManager fragmentManager;
    public String tag;

    private Handler showHandler;
    private Runnable showRunnable;

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        ProgressBar progressBar = dialog.findViewById(R.id.progressBar);

        if (dialog.getWindow() != null) {
            // 80 dp in pixels (for example 240 at density 3.0) sizes the window as a square, and
            // the transparent background leaves only the layout visible.
            int dimensionPixelSize = (int) (80 * getResources().getDisplayMetrics().density);
            dialog.getWindow().setLayout(dimensionPixelSize, dimensionPixelSize);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        ContextThemeWrapper contextThemeWrapper = ThemeRegistry.getThemedContext(requireContext());
        AlertDialog.Builder builder = new AlertDialog.Builder(contextThemeWrapper);

        LayoutInflater layoutInflater = LayoutInflater.from(contextThemeWrapper);
        View inflate = layoutInflater.inflate(2131492937, null);
        builder.setView(inflate);
        return builder.create();
    }

    @Override
    public final void dismiss() {
        // Depends on show having stored the manager. Removing the pending callback first means a
        // dismiss within 450 ms stops the dialog from ever being added.
        FragmentManager manager = this.fragmentManager;
        manager.getClass();
        if (showHandler != null) {
            showHandler.removeCallbacks(showRunnable);
        }
        FragmentTransaction backStackRecord = manager.beginTransaction();
        backStackRecord.remove(this);
        backStackRecord.commitAllowingStateLoss();
    }

    @Override
    public final void show(FragmentManager fm, String tag) {
        // Does nothing once the state is saved. Each accepted call creates a Handler on the
        // calling thread's looper.
        if (!isStateSaved()) {
            fragmentManager = fm;
            this.tag = tag;
            showTime = Long.MAX_VALUE;
            Handler handler = new Handler();
            showHandler = handler;
            showRunnable = () -> {
                showTime = System.currentTimeMillis();
                fm.beginTransaction().add(LoadingDialogFragment.this, tag).commitAllowingStateLoss();
            };
            handler.postDelayed(showRunnable, 450L);
        }
    }
}
