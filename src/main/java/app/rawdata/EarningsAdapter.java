/*
 * Shows a list of earnings records in a RecyclerView using two row layouts: ad-unit records get
 * the app row bound by AppEarningsViewHolder, and all others get the detailed item row bound by
 * EarningsItemViewHolder. The rows come from the items list, which callers fill and then signal
 * with notifyDataSetChanged. getItemViewType picks the type per position. onCreateViewHolder
 * inflates the matching layout, checks that every required child view exists and wraps them in a
 * binding. Filling a row is left to the holder's bind.
 */
package app.rawdata;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ConstraintViewBinding;
import app.ui.binding.EarningsItemBinding;
import app.ui.views.ViewFinder;

import billing.Earnings;

import com.google.android.gms.internal.play_billing.i1_2;

import java.util.ArrayList;
import java.util.Map;

import model.ProductType;

public final class EarningsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Handed as-is to every AppEarningsViewHolder so that package ids can be shown as app names.
     */
    public final Map appsMap;
    public final LayoutInflater inflater;
    /**
     * Starts empty and is filled from outside: RawDataDetailHandler clears it, adds the earnings
     * and calls notifyDataSetChanged.
     */
    public final ArrayList items;

    public EarningsAdapter(Context context, Map appsMap) {
        super();
        i1_2.q(appsMap, "appsMap");
        this.appsMap = appsMap;
        this.inflater = LayoutInflater.from(context);
        this.items = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    // Ad unit earnings use view type 1, everything else view type 0
    @Override
    public final int getItemViewType(int i) {
        return ((Earnings) this.items.get(i)).product.productType == ProductType.AD_UNIT ? 1 : 0;
    }

    /**
     * The cast holds because onCreateViewHolder only returns EarningsViewHolder subclasses, and
     * the view type of the position chose the holder that fits the record.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ((EarningsViewHolder) holder).bind((Earnings) this.items.get(i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        i1_2.q(parent, "parent");
        LayoutInflater layoutInflater = this.inflater;
        // View type 1 inflates the four-text-view app row; every other value falls through to the
        // item row.
        if (i == 1) {
            View view = layoutInflater.inflate(2131493080, parent, false);
            // missingId is moved to each id just before its lookup, so the exception thrown after
            // a failed lookup names exactly the first view that is absent.
            int missingId = 2131297011;
            TextView textView = (TextView) ViewFinder.findChildViewById(view, 2131297011);
            if (textView != null) {
                missingId = 2131297023;
                TextView textView2 = (TextView) ViewFinder.findChildViewById(view, 2131297023);
                if (textView2 != null) {
                    missingId = 2131297041;
                    TextView textView3 = (TextView) ViewFinder.findChildViewById(view, 2131297041);
                    if (textView3 != null) {
                        missingId = 2131297048;
                        TextView textView4 = (TextView) ViewFinder.findChildViewById(view, 2131297048);
                        if (textView4 != null) {
                            // The inflated root must itself be a ConstraintLayout; the cast throws
                            // ClassCastException otherwise.
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            ConstraintViewBinding binding = new ConstraintViewBinding(constraintLayout, textView, textView2, textView3, textView4, 1);
                            return new AppEarningsViewHolder(binding, this.appsMap);
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        View view = layoutInflater.inflate(2131493096, parent, false);
        int missingId = 2131296604;
        // The guideline is checked first, so a layout without it fails before any text view is
        // looked up.
        Guideline guideline = (Guideline) ViewFinder.findChildViewById(view, 2131296604);
        if (guideline != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            missingId = 2131296746;
            TextView textView5 = (TextView) ViewFinder.findChildViewById(view, 2131296746);
            if (textView5 != null) {
                missingId = 2131296772;
                TextView textView6 = (TextView) ViewFinder.findChildViewById(view, 2131296772);
                if (textView6 != null) {
                    missingId = 2131296799;
                    TextView textView7 = (TextView) ViewFinder.findChildViewById(view, 2131296799);
                    if (textView7 != null) {
                        missingId = 2131296801;
                        TextView textView8 = (TextView) ViewFinder.findChildViewById(view, 2131296801);
                        if (textView8 != null) {
                            missingId = 2131297000;
                            TextView textView9 = (TextView) ViewFinder.findChildViewById(view, 2131297000);
                            if (textView9 != null) {
                                missingId = 2131297001;
                                TextView textView10 = (TextView) ViewFinder.findChildViewById(view, 2131297001);
                                if (textView10 != null) {
                                    // The root layout fills two constructor slots;
                                    // EarningsItemViewHolder later reads it through the binding's
                                    // root.
                                    EarningsItemBinding binding = new EarningsItemBinding(constraintLayout, guideline, constraintLayout,
                                            textView5, textView6, textView7, textView8, textView9, textView10);
                                    return new EarningsItemViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the seven lookups in the item layout returns null; ids after the
        // missing one are not looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
