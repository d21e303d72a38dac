package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import ui.Widget;

/**
 * View binding of the Google Play row of the raw data list (view_earnings_item); the root is also
 * passed as the layout itself, as a generated binding does.
 */
public final class EarningsItemBinding implements Widget {
    public final ConstraintLayout root;
    public final Guideline guideline;
    public final ConstraintLayout layout;
    public final TextView netRevenue;
    public final TextView orderId;
    public final TextView priceBreakdown;
    public final TextView product;
    public final TextView status;
    public final TextView time;

    /**
     * Root and layout may be the same view; each field is set exactly as given, with no null
     * check.
     */
    public EarningsItemBinding(ConstraintLayout root, Guideline guideline, ConstraintLayout layout, TextView netRevenue,
            TextView orderId, TextView priceBreakdown, TextView product, TextView status, TextView time) {
        this.root = root;
        this.guideline = guideline;
        this.layout = layout;
        this.netRevenue = netRevenue;
        this.orderId = orderId;
        this.priceBreakdown = priceBreakdown;
        this.product = product;
        this.status = status;
        this.time = time;
    }
}
