/*
 * Fills one app-level earnings row: the sellers-category price becomes the revenue text, the
 * record's package id is looked up in the app-name map, the country code is formatted into a
 * string resource for the country line, and the timestamp becomes the time text. The constructor
 * picks the four text views out of the binding once. After that, bind only sets text and can run
 * again each time the holder is reused for another record.
 */
package app.rawdata;

import android.content.Context;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ConstraintViewBinding;

import billing.Earnings;
import billing.EarningsCategory;
import billing.Price;

import com.google.android.gms.internal.play_billing.i1_2;

import app.core.ChartLabelFormatter;

import java.util.Map;

public final class AppEarningsViewHolder extends EarningsViewHolder {
    public final ConstraintViewBinding binding;
    /**
     * Keyed by package id; a record whose id has no entry shows "--" as its app name.
     */
    public final Map appsMap;
    public final Context context;
    public final TextView appNameView;
    public final TextView timeView;
    public final TextView revenueView;
    public final TextView countryInfoView;

    public AppEarningsViewHolder(ConstraintViewBinding binding, Map appsMap) {
        super(binding.asConstraintLayout());
        i1_2.q(appsMap, "appsMap");
        ConstraintLayout constraintLayout = binding.asConstraintLayout();
        i1_2.p(constraintLayout, "getRoot(...)");
        this.binding = binding;
        this.appsMap = appsMap;
        this.context = binding.asConstraintLayout().getContext();
        // The binding's generic slots are read as the app name, time, revenue and country views;
        // each cast throws ClassCastException if a slot holds a view that is not a TextView.
        TextView tvAppName = (TextView) binding.contentView;
        i1_2.p(tvAppName, "tvAppName");
        this.appNameView = tvAppName;
        TextView tvTime = (TextView) binding.footerView;
        i1_2.p(tvTime, "tvTime");
        this.timeView = tvTime;
        TextView tvRevenue = (TextView) binding.extra;
        i1_2.p(tvRevenue, "tvRevenue");
        this.revenueView = tvRevenue;
        TextView tvCountryInfo = (TextView) binding.payload;
        i1_2.p(tvCountryInfo, "tvCountryInfo");
        this.countryInfoView = tvCountryInfo;
    }

    @Override // app.rawdata.EarningsViewHolder
    public final void bind(Earnings earnings) {
        i1_2.q(earnings, "earnings");
        Price price = earnings.getPrice(EarningsCategory.SELLERS);
        // A record without a sellers price throws here, before any view is changed, rather than
        // showing an empty revenue.
        if (price == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        ConstraintViewBinding constraintViewBinding = this.binding;
        Context context = constraintViewBinding.asConstraintLayout().getContext();
        i1_2.p(context, "getContext(...)");
        String revenue = ChartLabelFormatter.formatAmount(context, price.amount, price.currencyCode, false);
        this.revenueView.setText(revenue);
        String productId = earnings.product.packageId;
        String appName = (String) this.appsMap.get(productId);
        // Stays "--" unless the record carries a timestamp.
        String timeText = "--";
        String appNameText = appName == null ? "--" : appName;
        this.appNameView.setText(appNameText);
        Object[] args = {earnings.countryCode};
        String countryInfo = this.context.getString(2131951771, args);
        this.countryInfoView.setText(countryInfo);
        Long timestamp = earnings.timeStamp;
        if (timestamp != null) {
            Context context2 = constraintViewBinding.asConstraintLayout().getContext();
            i1_2.p(context2, "getContext(...)");
            timeText = ChartLabelFormatter.formatTimestamp(context2, timestamp);
        }
        this.timeView.setText(timeText);
    }
}
