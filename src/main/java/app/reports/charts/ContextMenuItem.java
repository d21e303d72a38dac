/*
 * Holds one context menu entry: its text, the action to run, and a view id drawn fresh on every
 * construction.
 */
package app.reports.charts;

import android.view.View;

import com.google.android.gms.internal.play_billing.i1_2;

import app.function.Supplier;

import util.StringFormat;

public final class ContextMenuItem {
    public final String text;
    public final int viewId;
    public final Supplier action;

    public ContextMenuItem(String str, Supplier supplier) {
        // A new id per instance means two items built separately with the same text and action
        // compare unequal.
        this.viewId = View.generateViewId();
        this.text = str;
        this.action = supplier;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContextMenuItem)) {
            return false;
        }
        ContextMenuItem contextMenuItem = (ContextMenuItem) obj;
        if (i1_2.h(this.text, contextMenuItem.text) && this.viewId == contextMenuItem.viewId && i1_2.h(this.action, contextMenuItem.action)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same three fields that equals compares, so equal items hash alike. A null text
        // makes hashCode throw.
        return this.action.hashCode() + StringFormat.combine(this.viewId, this.text.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "ContextMenuItem(text=" + this.text + ", id=" + this.viewId + ", action=" + this.action + ')';
    }
}
