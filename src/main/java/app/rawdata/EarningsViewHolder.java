package app.rawdata;

import android.view.View;

import billing.Earnings;

import y0.h0_2;

/**
 * Common base so the adapter can bind any row type through one call.
 */
public abstract class EarningsViewHolder extends h0_2 {
    public EarningsViewHolder(View view) {
        super(view);
    }

    public abstract void bind(Earnings earnings);
}
