/*
 * Shows a list of Application records in a RecyclerView, one row per record, with the app name and
 * package id in two text views. Each row's click hands that row's Application to the callback
 * passed in at construction, which is an ApplicationHandler. The adapter owns its backing list but
 * never fills it itself. ApplicationResultHandler clears and refills the list, then calls
 * notifyDataSetChanged so that getItemCount and the bound rows follow the new contents.
 */
package app.applications;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.billing3.Application;
import app.function.Transformer;
import app.ui.binding.StatusViewBinding;

import com.google.android.gms.internal.play_billing.i1_2;

import java.util.ArrayList;


public final class ApplicationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Transformer onItemClicked;
    /**
     * Raw-typed backing list that starts empty; onBindViewHolder casts each element to
     * Application.
     */
    public final ArrayList applications;

    public ApplicationAdapter(ApplicationHandler onItemClicked) {
        this.onItemClicked = onItemClicked;
        this.applications = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.applications.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ApplicationViewHolder applicationViewHolder = (ApplicationViewHolder) holder;
        Application application = (Application) this.applications.get(i);
        i1_2.q(application, "application");
        // Rows are recycled, so each bind sets both texts and replaces the click listener; the
        // lambda captures this position's Application, so a tap reports the item now shown.
        StatusViewBinding statusViewBinding = applicationViewHolder.binding;
        statusViewBinding.titleView.setText(application.appName);
        ((TextView) statusViewBinding.detailView).setText(application.packageId);
        ((ConstraintLayout) statusViewBinding.iconView).setOnClickListener(view -> applicationViewHolder.onItemClickedCallback.transform(application));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        i1_2.q(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(2131492914, parent, false);
        // i2 always holds the ID being looked up, so the exception below names whichever view was
        // missing.
        int i2 = 2131296377;
        TextView textView = (TextView) inflate.findViewById(2131296377);
        if (textView != null) {
            // The only ConstraintLayout given to the binding is the row root, so the view that
            // gets the click listener during binding is the whole row.
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            i2 = 2131296779;
            TextView textView2 = (TextView) inflate.findViewById(2131296779);
            if (textView2 != null) {
                StatusViewBinding statusViewBinding = new StatusViewBinding(constraintLayout, textView, constraintLayout, textView2);
                return new ApplicationViewHolder(statusViewBinding, this.onItemClicked);
            }
        }
        // Reached when either findViewById returns null; for example, if the first lookup fails,
        // the message names the first ID.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
