/*
 * Wraps one RecyclerView as a Widget.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.rawdata.RawDataDetailBinder;

import ui.Widget;

public final class RecyclerOnlyBinding implements Widget {
    public final RecyclerView recyclerView;

    public RecyclerOnlyBinding(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** Binds the raw data report's layout (fragment_raw_data_detail_loaded). */
    public static RecyclerOnlyBinding bind(View view) {
        // The lookup is done by RawDataDetailBinder.INSTANCE, and its result is cast, so another
        // type throws ClassCastException.
        return (RecyclerOnlyBinding) RawDataDetailBinder.INSTANCE.invoke(view);
    }

}
