/*
 * Holds the views of one subscription row so callers reach each one through a field instead of
 * looking it up. The constructor takes every view and stores it in a final field, so a built
 * binding keeps pointing at the same views for its whole life.
 */
package databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.Space;
import android.widget.TextView;

/**
 * View binding of layout view_subscription (SubscriptionView).
 */
public final class SubscriptionBinding {
    public final View root;
    public final RadioButton radioButton;
    public final Space space;
    public final Space space2;
    public final Space space3;
    public final Space space4;
    public final TextView tvAutoRenewing;
    public final TextView period;
    public final TextView nextChargeTime;
    public final TextView relativePrice;
    public final TextView title;
    public final TextView tvTagSubscribed;
    public final TextView trial;
    public final TextView tvTagYouSave;
    public final TextView totalPrice;

    /**
     * The arguments are positional and several share a type (four Space, nine TextView). Swapping
     * two of the same type still compiles but binds the wrong view, so callers must pass them in
     * the declared order.
     */
    public SubscriptionBinding(View root, RadioButton radioButton, Space space, Space space2, Space space3, Space space4,
                               TextView tvAutoRenewing, TextView period, TextView nextChargeTime, TextView relativePrice,
                               TextView title, TextView tvTagSubscribed, TextView trial, TextView tvTagYouSave, TextView totalPrice) {
        this.root = root;
        this.radioButton = radioButton;
        this.space = space;
        this.space2 = space2;
        this.space3 = space3;
        this.space4 = space4;
        this.tvAutoRenewing = tvAutoRenewing;
        this.period = period;
        this.nextChargeTime = nextChargeTime;
        this.relativePrice = relativePrice;
        this.title = title;
        this.tvTagSubscribed = tvTagSubscribed;
        this.trial = trial;
        this.tvTagYouSave = tvTagYouSave;
        this.totalPrice = totalPrice;
    }
}
