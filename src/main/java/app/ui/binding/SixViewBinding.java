/*
 * Holds header, content, footer and bottom views, two untyped objects and an int viewType under
 * one Widget; the constructor stores every value as passed and validates none of them.
 */
package app.ui.binding;

import android.view.View;

import ui.Widget;

public final class SixViewBinding implements Widget {
    public final View headerView;
    public final View contentView;
    public final Object payload;
    public final Object extra;
    public final View footerView;
    public final View bottomView;
    public final int viewType;

    public SixViewBinding(View headerView, View contentView, Object payload, Object extra, View footerView, View bottomView, int viewType) {
        this.viewType = viewType;
        this.headerView = headerView;
        this.contentView = contentView;
        this.payload = payload;
        this.extra = extra;
        this.footerView = footerView;
        this.bottomView = bottomView;
    }

}
