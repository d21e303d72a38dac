package app.ui.binding;

import androidx.recyclerview.widget.RecyclerView;

import ui.Widget;

/**
 * Wraps a single RecyclerView; same shape as RecyclerViewBinding.
 */
public final class RecyclerOnlyBinding implements Widget {
    public final RecyclerView recyclerView;

    public RecyclerOnlyBinding(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

}
