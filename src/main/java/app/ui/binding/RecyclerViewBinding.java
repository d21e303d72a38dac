package app.ui.binding;

import androidx.recyclerview.widget.RecyclerView;

import ui.Widget;

/**
 * Wraps a single RecyclerView; same shape as RecyclerOnlyBinding.
 */
public final class RecyclerViewBinding implements Widget {
    public final RecyclerView recyclerView;

    public RecyclerViewBinding(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

}
