/*
 * Holds a root FrameLayout and two child views under one Widget, built either by three
 * constructors whose parameter orders differ or by the bind and inflate factories.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import net.garvotec.android.apps.myandroidearnings.R;

import ui.Widget;

public final class FrameViewBinding implements Widget {
    public final FrameLayout rootFrame;
    public final View headerView;
    public final View listView;

    /**
     * The ProgressBar is stored as listView.
     */
    public FrameViewBinding(FrameLayout rootFrame, FrameLayout headerView, ProgressBar listView) {
        this.rootFrame = rootFrame;
        this.headerView = headerView;
        this.listView = listView;
    }

    public FrameViewBinding(FrameLayout rootFrame, RecyclerView listView, FrameLayout headerView) {
        this.rootFrame = rootFrame;
        this.listView = listView;
        this.headerView = headerView;
    }

    /**
     * Used by bind; here the root frame is the last argument and headerView may be any View.
     */
    public FrameViewBinding(View headerView, LinearLayout listView, FrameLayout rootFrame) {
        this.headerView = headerView;
        this.listView = listView;
        this.rootFrame = rootFrame;
    }

    /** Binds a ReportContainer's own views (layout_report_container): header, items, empty frame. */
    public static FrameViewBinding bind(View root) {
        // findViewById returns null for a missing id, so an absent view leaves its field null
        // instead of failing; a view of another type throws ClassCastException.
        return new FrameViewBinding(root.findViewById(R.id.report_container_header),
                (LinearLayout) root.findViewById(R.id.report_container_items), (FrameLayout) root.findViewById(R.id.report_container_frame));
    }

    /** Inflates the main screen's layout (activity_main): nav host and sync progress bar. */
    public static FrameViewBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the caller must attach the returned
        // root itself.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.activity_main, null, false);
        return new FrameViewBinding(root, (FrameLayout) root.findViewById(R.id.nav_host_fragment),
                (ProgressBar) root.findViewById(R.id.backgroundProcessingIndicator));
    }
}
