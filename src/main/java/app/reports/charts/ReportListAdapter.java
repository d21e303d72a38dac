/*
 * Adapts a list of report entries for a view that has a closed view and drop-down rows. Both kinds
 * of view fill text1 from Labelled items and text2 from SecondaryLabelled items. The closed view
 * may use its own layout and an optional text colour, while drop-down rows always reuse the base
 * adapter's view.
 */
package app.reports.charts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.android.gms.internal.play_billing.i1_2;

import java.util.ArrayList;
import java.util.List;

/**
 * This is an adapter that displays a list items of a reports.
 */
public final class ReportListAdapter extends ArrayAdapter {
    /**
     * Layout for the closed view built in getView; 0 means the base adapter's view is used
     * instead.
     */
    public final int dropDownResId;
    public final LayoutInflater inflater;
    public final List items;
    /**
     * Applied to text1 in getView only; null leaves the layout's own colour.
     */
    public final Integer textColor;

    /**
     * Custom adapter that sets text labels for {@link Labelled} and {@link SecondaryLabelled}
     * components.
     */
    public ReportListAdapter(Context context, int resource, int layoutResId, Integer textColor, int defaultsMask) {
        // Bit 8 of defaultsMask replaces layoutResId with 0, and bit 16 replaces textColor with
        // null; for example, mask 24 gives the base view with the default colour. The list always
        // starts empty.
        this(context, resource, (defaultsMask & 8) != 0 ? 0 : layoutResId, (defaultsMask & 16) != 0 ? null : textColor, new ArrayList());
    }

    private ReportListAdapter(Context context, int resource, int dropDownResId, Integer textColor, ArrayList arrayList) {
        // The same list object backs both the base adapter and items; text1 is the field the base
        // adapter fills.
        super(context, resource, android.R.id.text1, arrayList);
        i1_2.q(context, "context");
        this.items = arrayList;
        this.dropDownResId = dropDownResId;
        this.textColor = textColor;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup viewGroup) {
        i1_2.q(viewGroup, "parent");
        // Drop-down rows start from the base adapter's view rather than the custom layout, then
        // have their labels overwritten for items that provide them.
        View itemView = super.getView(position, view, viewGroup);
        i1_2.p(itemView, "getView(...)");
        Object item = getItem(position);
        if (item instanceof Labelled) {
            ((TextView) itemView.findViewById(android.R.id.text1)).setText(((Labelled) item).getLabel(itemView.getContext()));
        }
        if (item instanceof SecondaryLabelled) {
            ((TextView) itemView.findViewById(android.R.id.text2)).setText(((SecondaryLabelled) item).getSecondaryLabel(getContext()));
        }
        return itemView;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        i1_2.q(viewGroup, "parent");
        // With a custom layout, a recycled view is reused as it is and only inflated when absent;
        // it is inflated without attaching, so the parent adds it itself.
        if (this.dropDownResId != 0) {
            if (view == null) {
                view = this.inflater.inflate(this.dropDownResId, viewGroup, false);
            }
        } else {
            view = super.getView(position, view, viewGroup);
        }
        Object item = getItem(position);
        TextView textView = (TextView) view.findViewById(android.R.id.text1);
        if (item instanceof Labelled) {
            textView.setText(((Labelled) item).getLabel(view.getContext()));
        }
        Integer num = this.textColor;
        if (num != null) {
            textView.setTextColor(num.intValue());
        }
        if (item instanceof SecondaryLabelled) {
            TextView textView2 = (TextView) view.findViewById(android.R.id.text2);
            // text2 is optional in the closed layout, so a layout without it simply shows no
            // secondary label.
            if (textView2 != null) {
                textView2.setText(((SecondaryLabelled) item).getSecondaryLabel(getContext()));
            }
        }
        return view;
    }
}
