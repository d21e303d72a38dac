/*
 * Holds a root, icon, detail and title view under one Widget; each constructor records in viewType
 * which layout shape built it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.Widget;

public final class StatusViewBinding implements Widget {
    public final View rootView;
    public final View iconView;
    public final View detailView;
    public final TextView titleView;
    public final int viewType;

    /**
     * viewType 1: all three children are TextViews, and the last argument is stored as iconView.
     */
    public StatusViewBinding(ConstraintLayout rootView, TextView titleView, TextView detailView, TextView iconView) {
        viewType = 1;
        this.rootView = rootView;
        this.titleView = titleView;
        this.detailView = detailView;
        this.iconView = iconView;
    }

    /**
     * viewType 0: the icon slot holds a ConstraintLayout.
     */
    public StatusViewBinding(ConstraintLayout rootView, TextView titleView, ConstraintLayout iconView, TextView detailView) {
        viewType = 0;
        this.rootView = rootView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.detailView = detailView;
    }

    /**
     * viewType 3: a real ImageView fills the icon slot, and the root is typed as a plain View.
     */
    public StatusViewBinding(View rootView, ImageView iconView, TextView titleView, TextView detailView) {
        viewType = 3;
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.detailView = detailView;
    }

    /**
     * viewType comes from the caller, so it need not be 0, 1 or 3.
     */
    public StatusViewBinding(View rootView, View iconView, View detailView, TextView titleView, int viewType) {
        this.viewType = viewType;
        this.rootView = rootView;
        this.iconView = iconView;
        this.detailView = detailView;
        this.titleView = titleView;
    }

}
