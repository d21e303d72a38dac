/*
 * Wraps one RecyclerView as a Widget, which bind finds in a view tree.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.garvotec.android.apps.myandroidearnings.R;

import ui.Widget;

public final class RecyclerViewBinding implements Widget {
    public final RecyclerView recyclerView;

    public RecyclerViewBinding(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** Binds the download progress screen's layout (fragment_download_progress). */
    public static RecyclerViewBinding bind(View view) {
        RecyclerView list = view.findViewById(R.id.list);
        // A missing list view fails at once with a NullPointerException naming the resource,
        // instead of leaving a null field for later code to trip over.
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.list)));
        }
        return new RecyclerViewBinding(list);
    }

}
