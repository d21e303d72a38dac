/*
 * Common base for the adapter's row holders, so onBindViewHolder can fill any row through the
 * single bind(Earnings) call without knowing its layout.
 */
package app.rawdata;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import billing.Earnings;

public abstract class EarningsViewHolder extends RecyclerView.ViewHolder {
    public EarningsViewHolder(View view) {
        super(view);
    }

    public abstract void bind(Earnings earnings);
}
