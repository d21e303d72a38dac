/*
 * Holds one list row's binding and the click callback that ApplicationAdapter uses when binding.
 * The row's itemView is the binding's root ConstraintLayout.
 */
package app.applications;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.function.Transformer;
import app.ui.binding.StatusViewBinding;

import com.google.android.gms.internal.play_billing.i1_2;

import androidx.recyclerview.widget.RecyclerView;

public final class ApplicationViewHolder extends RecyclerView.ViewHolder {
    public static final int defaultMode = 0;
    public final StatusViewBinding binding;
    public final Transformer onItemClickedCallback;

    public ApplicationViewHolder(StatusViewBinding binding, Transformer onItemClickedCallback) {
        super(layoutOf(binding, onItemClickedCallback));
        this.binding = binding;
        this.onItemClickedCallback = onItemClickedCallback;
    }

    /**
     * Runs inside the super(...) argument, before any field is set, so it must be static and take
     * its inputs as parameters; both viewType branches return the same root.
     */
    private static ConstraintLayout layoutOf(StatusViewBinding binding, Transformer onItemClickedCallback) {
        i1_2.q(onItemClickedCallback, "onItemClickedCallback");
        switch (binding.viewType) {
            case 0:
                ConstraintLayout container = (ConstraintLayout) binding.rootView;
                return container;
            default:
                ConstraintLayout root = (ConstraintLayout) binding.rootView;
                return root;
        }
    }
}
