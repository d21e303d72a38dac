/*
 * Widget row that shows the sum of several earnings metrics over a time frame, optionally compared
 * with a second period. bind takes a CalculationResult as its state, formats each part with its
 * metric label, and writes the total, the delta and the comparison value into a ComparisonRowView.
 * The per-part breakdown appears only in the paid version or when two boolean settings are both
 * on. Equality and hashing cover every field except isVisible.
 */
package earnings;

import app.text.StringFormat;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.ui.ComparisonRowView;

import app.ui.binding.EightViewBinding;

import b4.q_2;

import billing.Price;

import indicator.DeltaIndicator;

import com.google.android.gms.internal.ads.Rg;
import com.google.android.gms.internal.play_billing.i1_2;

import app.reports.revenue.Metric2;
import app.reports.revenue.MetricRegistry;

import features.FeatureFlags;

import app.core.ChartLabelFormatter;

import calc.DeltaCalculator;

import types.TransactionTypeCompanion;

import app.settings2.AppConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.garvotec.android.apps.myandroidearnings.data.reports.options.TimeRange;

public final class ComplexInfoWidget implements WidgetHolder {
    public static final TransactionTypeCompanion TYPE_INFO = new TransactionTypeCompanion(23, 0);
    public final boolean isHiddenInPaidVersion;
    public final boolean isVisible;
    public final int label;
    public final List metricsToBeSummed;
    public final String tag;
    public final TimeRange timeFrame;
    public final TimeRange vsTimeFrame;

    /**
     * timeFrame must be non-null and is checked first; instances built here always have
     * isHiddenInPaidVersion false and isVisible true.
     */
    public ComplexInfoWidget(String str, int labelRes, TimeRange timeRange, List list, TimeRange timeRange2, int defaultsMask) {
        i1_2.q(timeRange, "timeFrame");
        // bit 0x10 of the mask means no comparison time frame was given
        TimeRange vsTimeRange = (defaultsMask & 16) != 0 ? null : timeRange2;
        this.tag = str;
        this.label = labelRes;
        this.timeFrame = timeRange;
        this.metricsToBeSummed = list;
        this.vsTimeFrame = vsTimeRange;
        this.isHiddenInPaidVersion = false;
        this.isVisible = true;
    }

    public final void bind(Context context, View view, WidgetState complexTypeProviderState) {
        CalculationResult value = (CalculationResult) complexTypeProviderState;
        i1_2.q(context, "context");
        ComparisonRowView rowView = (ComparisonRowView) view;
        rowView.setLabel(context.getString(this.label));
        // str starts as the placeholder and is overwritten with each part's currency, so the total
        // is formatted in the last part's currency; with an empty map, 0.0 is formatted with "--"
        // as its currency code.
        String str = "--";
        if (value != null) {
            ArrayList arrayList = new ArrayList();
            double sum = 0.0d;
            for (Map.Entry entry : (Set<Map.Entry>) value.parts.entrySet()) {
                String code = (String) entry.getKey();
                Price price = (Price) entry.getValue();
                String formatted = ChartLabelFormatter.formatAmount(context, price.amount, price.currencyCode, false);
                Map metricsByCode = MetricRegistry.sourcesByName;
                i1_2.q(code, "code");
                // Each key must be a registered metric code; an unknown code aborts the whole bind
                // with IllegalArgumentException instead of skipping that part.
                Metric2 metric = (Metric2) MetricRegistry.sourcesByName.get(code);
                if (metric == null) {
                    throw new IllegalArgumentException(Rg.o("Metric with code `", code, "` does not exist").toString());
                }
                // Each part becomes its formatted amount followed by the metric label in
                // parentheses, collected for the breakdown text.
                arrayList.add(formatted + " (" + metric.label + ")");
                sum += price.amount;
                str = price.currencyCode;
            }
            rowView.setValue(ChartLabelFormatter.formatAmount(context, sum, str, false));
            TotalEarnings vsSum = value.vsMetricSum;
            if (vsSum != null) {
                // DeltaCalculator receives the comparison value first and the current sum second;
                // the resulting text is shown in parentheses and its color is applied to the
                // binding's fourth view.
                DeltaIndicator delta = DeltaCalculator.calculate(vsSum.value, sum);
                rowView.setValueDelta("(" + delta.text + ")");
                int color = delta.getColor(context);
                EightViewBinding eightViewBinding = rowView.binding;
                // A missing binding is reported through i1_2.m0, and throwing null then raises
                // NullPointerException, so bind stops here instead of skipping the coloring.
                if (eightViewBinding == null) {
                    i1_2.m0("binding");
                    throw null;
                }
                ((TextView) eightViewBinding.fourthView).setTextColor(color);
                rowView.setVsValue(ChartLabelFormatter.formatAmount(context, vsSum.value, vsSum.currency, false));
                // The vs label is set only when a comparison time frame exists; a zero resource id
                // means no label, and the text is cleared.
                TimeRange timeRange = this.vsTimeFrame;
                if (timeRange != null) {
                    int vsLabel = timeRange.getVsLabel();
                    if (vsLabel != 0) {
                        rowView.setVsLabel(context.getString(vsLabel));
                    } else {
                        rowView.setVsLabel("");
                    }
                }
            } else {
                // Without a comparison total all three comparison fields are cleared, so text from
                // an earlier bind of the same view does not remain.
                rowView.setVsLabel("");
                rowView.setVsValue("");
                rowView.setValueDelta("");
            }
            AppConstants appConstants = AppConstants.INSTANCE;
            // The breakdown is shown when the paid version is active or when both boolean settings
            // are on; otherwise it is blanked.
            if (!FeatureFlags.isPaidVersion() && (!AppConstants.getBoolean(2131952048) || !AppConstants.getBoolean(2131952046))) {
                rowView.setParts("");
            } else {
                rowView.setParts(q_2.d0(arrayList, " + ", null, null, IdentityStringFunction.INSTANCE, 30));
            }
        } else {
            // With no state only the value gets the placeholder; the comparison and parts fields
            // keep whatever they already held.
            rowView.setValue("--");
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComplexInfoWidget)) {
            return false;
        }
        ComplexInfoWidget complexInfoWidget = (ComplexInfoWidget) obj;
        return i1_2.h(this.tag, complexInfoWidget.tag) && this.label == complexInfoWidget.label && this.timeFrame == complexInfoWidget.timeFrame && i1_2.h(this.metricsToBeSummed, complexInfoWidget.metricsToBeSummed) && this.vsTimeFrame == complexInfoWidget.vsTimeFrame && this.isHiddenInPaidVersion == complexInfoWidget.isHiddenInPaidVersion;
    }

    public final int hashCode() {
        int hashCode = this.tag.hashCode() * 31;
        // Fields are folded in declaration order with multiplier 31, label is mixed in through
        // StringFormat.mixHash, and a null vsTimeFrame contributes 0.
        int hashCode2 = (this.metricsToBeSummed.hashCode() + ((this.timeFrame.hashCode() + StringFormat.mixHash(this.label, hashCode, 31)) * 31)) * 31;
        TimeRange timeRange = this.vsTimeFrame;
        return Boolean.hashCode(this.isHiddenInPaidVersion) + ((hashCode2 + (timeRange == null ? 0 : timeRange.hashCode())) * 31);
    }

    public final String toString() {
        return "ComplexInfoWidget(tag=" + this.tag + ", label=" + this.label + ", timeFrame=" + this.timeFrame + ", metricsToBeSummed=" + this.metricsToBeSummed + ", vsTimeFrame=" + this.vsTimeFrame + ", isHiddenInPaidVersion=" + this.isHiddenInPaidVersion + ")";
    }
}
