/*
 * Holds a container, content and footer views, two untyped objects and an int viewType under one
 * Widget, with every value stored as passed.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.Widget;

public final class ConstraintViewBinding implements Widget {
    public final ViewGroup container;
    public final View contentView;
    public final Object payload;
    public final Object extra;
    public final View footerView;
    public final int viewType;

    public ConstraintViewBinding(ViewGroup container, View contentView, Object payload, Object extra, View footerView, int viewType) {
        this.viewType = viewType;
        this.container = container;
        this.contentView = contentView;
        this.payload = payload;
        this.extra = extra;
        this.footerView = footerView;
    }

    /**
     * Every viewType, listed or not, returns the same container cast, so a container that is not a
     * ConstraintLayout throws ClassCastException here.
     */
    public final ConstraintLayout asConstraintLayout() {
        switch (viewType) {
            case 0:
            case 1:
            case 2:
            case 3: {
                return (ConstraintLayout) this.container;
            }
        }
        return (ConstraintLayout) this.container;
    }

}
