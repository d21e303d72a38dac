package app.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import app.context.ThemedContext;
import app.dialogs.AlertBuilder;
import app.fragments.DialogHost;
import app.fragments.HostManager;
import app.fragments.Transaction;
import app.tasks.DispatchRunnable;
import app.theme.ThemeRegistry;

/**
 * Small progress dialog whose display is posted with a delay instead of appearing at once.
 */
public class LoadingDialogFragment extends DialogHost {

    public long showTime;

    public HostManager fragmentManager;
    public String tag;

    @Override
    public final void onStart() {
        super.onStart();
        ProgressBar progressBar = dialog.findViewById(R.id.progressBar);

        if (dialog.getWindow() != null) {
            // Fixed 80 dp square; at density 2.0 that is 160 px per side.
            int dimensionPixelSize = (int) (80 * resources().getDisplayMetrics().density);
            dialog.getWindow().setLayout(dimensionPixelSize, dimensionPixelSize);
            // Colour 0 is fully transparent, so only the progress bar is visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        ThemedContext contextThemeWrapper = ThemeRegistry.createThemedContext(getHostContext());
        AlertBuilder builder = new AlertBuilder(contextThemeWrapper);

        LayoutInflater layoutInflater = LayoutInflater.from(contextThemeWrapper);
        View inflate = layoutInflater.inflate(2131492937, null);
        builder.params.view = inflate;
        return builder.create();
    }

    /**
     * Removes itself through a transaction on the manager recorded in show; dismissing before show
     * sets it throws on the null manager.
     */
    @Override
    public final void dismiss() {
        HostManager manager = this.fragmentManager;
        manager.getClass();
        Transaction backStackRecord = new Transaction(manager);
        backStackRecord.remove(this);
        backStackRecord.commit(true);
    }

    @Override
    public final void show(HostManager fm, String tag) {
        // Nothing is scheduled once state is saved, since a fragment transaction then would fail.
        if (!isStateSaved()) {
            fragmentManager = fm;
            this.tag = tag;
            System.currentTimeMillis();
            showTime = Long.MAX_VALUE;
            Handler handler = new Handler();
            // The dispatch runs 450 ms later, so work that finishes quickly never flashes the
            // dialog.
            handler.postDelayed(new DispatchRunnable(5, this), 450L);
        }
    }
}
