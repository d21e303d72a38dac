package app.reports.charts;

import android.content.Context;

import app.ui.actions.StringUtils;
import app.ui.binding.PieChartBinding;

import billing.Earnings;
import billing.EarningsCategory;
import billing.Price;

import bindings.BindingLookup;

import chartcolors.ColorTools;

import chartmodel.PieData;
import chartmodel.PieSlice;

import collections.CollectionOps;
import collections.IterableOps;

import comparators.ValueComparator;

import com.google.android.gms.internal.play_billing.e0_2;
import com.google.android.gms.internal.play_billing.i1_2;

import formatters.LabelFormatter;

import app.function.Transformer;

import helpers.EarningsFilters;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lambdas.Lambda;

import legend.LegendItem;

import lecho.lib.hellocharts.view.PieChartView;

import app.util.Logger;

import net.garvotec.android.apps.myandroidearnings.ui.reports.view.LegendView;

import reflection.PropertyRef;

import app.settings2.AppConstants;

import tuples.Pair;
import tuples.Unit;

/**
 * Renders a pie chart from ReportData (mode other than 0) or, in mode 0, handles a click on a
 * legend item; switching_field selects the mode.
 */
public final class PieChartRenderer extends Lambda<Object> implements Transformer {
    public final int switching_field;
    public final PieChartFragment fragment;

    public PieChartRenderer(PieChartFragment pieChartFragment, int i) {
        super(1);
        this.switching_field = i;
        this.fragment = pieChartFragment;
    }

    @Override
    public final Object transform(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.switching_field;
        PieChartFragment pieChartFragment = this.fragment;
        switch (i) {
            case 0:
                LegendItem legendItem = (LegendItem) obj;
                i1_2.q(legendItem, "legendItem");
                // Only a non-null, non-blank legend key triggers a drill-down, so the "Other"
                // item, keyed with an empty string, is ignored.
                String str = (String) legendItem.key;
                if (str != null) {
                    Logger.debug("Legend item `%s` clicked", str);
                    if (!StringUtils.isBlank(str)) {
                        pieChartFragment.drillDown(legendItem.label, str);
                    }
                }
                return unit;
            default:
                ReportData reportData = (ReportData) obj;
                i1_2.q(reportData, "reportData");
                PropertyRef[] properties = PieChartFragment.bindingProperties;
                pieChartFragment.getClass();
                List<Earnings> list = reportData.earningsList;
                i1_2.q(list, "earningsList");
                Map map = reportData.appsMap;
                i1_2.q(map, "appsMap");
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                // Sums the sellers price per series name in first-seen order; entries without a
                // price add 0, and entries with no series name are logged and skipped.
                for (Earnings earnings : list) {
                    if (EarningsFilters.shouldInclude(earnings)) {
                        String seriesName = pieChartFragment.getSeriesName(earnings);
                        Double d = (Double) linkedHashMap.get(seriesName);
                        double d2 = 0.0d;
                        double doubleValue = ((d != null ? d.doubleValue() : 0.0d));
                        if (seriesName != null) {
                            Price price = earnings.getPrice(EarningsCategory.SELLERS);
                            if (price != null) {
                                d2 = price.amount;
                            }
                            // The detail label is overwritten on every entry, so the label of the
                            // last earnings entry seen for a series wins.
                            linkedHashMap2.put(seriesName, pieChartFragment.getDetailLabel(earnings, map));
                            linkedHashMap.put(seriesName, Double.valueOf(doubleValue + d2));
                        } else {
                            Logger.warn("Code for %s is null", earnings);
                        }
                    }
                }
                // Five palette colors, reused cyclically: the sixth slice takes numArr[0] again.
                Integer[] numArr = new Integer[5];
                Context context = pieChartFragment.requireContext();
                numArr[0] = i1_2.H(context, 2130968838);
                numArr[1] = i1_2.H(context, 2130968839);
                numArr[2] = i1_2.H(context, 2130968840);
                numArr[3] = i1_2.H(context, 2130968841);
                numArr[4] = i1_2.H(context, 2130968842);
                Set<Map.Entry> entrySet = linkedHashMap.entrySet();
                ArrayList arrayList = new ArrayList(linkedHashMap.size());
                for (Map.Entry entry : entrySet) {
                    Object key = entry.getKey();
                    // Totals are narrowed to float here because slice values are floats.
                    Float valueOf = Float.valueOf((float) ((Number) entry.getValue()).doubleValue());
                    arrayList.add(new Pair(key, valueOf));
                }
                List sorted = CollectionOps.sortedWith(arrayList, new ValueComparator(14));
                ArrayList arrayList2 = new ArrayList();
                ArrayList arrayList3 = new ArrayList();
                Iterator it = sorted.iterator();
                float f = 0.0f;
                int i3 = 0;
                int i4 = 0;
                // Only the first slices get their own color; the rest is summed into "Other".
                while (it.hasNext()) {
                    int i5 = i3 + 1;
                    Pair pair = (Pair) it.next();
                    // Only the first getColumnCount() entries of the sorted list become their own
                    // slices; all later ones are summed into f.
                    if (i3 < pieChartFragment.getColumnCount()) {
                        PieSlice slice = new PieSlice();
                        int intValue = numArr[i4 % 5].intValue();
                        i4++;
                        slice.color = intValue;
                        slice.darkenColor = ColorTools.darken(intValue);
                        String s = (String) pair.first;
                        String s1 = (String) linkedHashMap2.get(s);
                        // Falls back to the series name when no detail label was recorded.
                        if (s1 != null) {
                            slice.labelChars = s1.toCharArray();
                        } else {
                            slice.labelChars = s.toCharArray();
                        }
                        slice.originValue = slice.value = ((Number) pair.second).floatValue();
                        arrayList2.add(slice);
                        arrayList3.add(pair.first);
                    } else {
                        f += ((Number) pair.second).floatValue();
                    }
                    i3 = i5;
                }
                // The "Other" slice is added only when the hidden slices sum to more than zero, so
                // zero or negative leftovers are dropped.
                if (f > 0.0f) {
                    PieSlice otherSlice = new PieSlice();
                    // Fixed gray color for the "Other" slice.
                    otherSlice.color = -7829368;
                    otherSlice.darkenColor = ColorTools.darken(-7829368);
                    otherSlice.labelChars = "Other".toCharArray();
                    otherSlice.value = f;
                    otherSlice.originValue = f;
                    arrayList2.add(otherSlice);
                    // The empty key keeps arrayList3 index-aligned with the slices and makes a
                    // click on "Other" a no-op.
                    arrayList3.add("");
                }
                PieData pieData = new PieData();
                pieData.centerText1Size = 42;
                pieData.centerText2Size = 16;
                pieData.sliceSpacing = 2;
                pieData.formatter = new LabelFormatter(13);
                pieData.hasLabels = false;
                pieData.centerText1Color = -16777216;
                pieData.centerText2Color = -16777216;
                new ArrayList();
                pieData.values = arrayList2;
                pieData.axisBottom = null;
                pieData.axisLeft = null;
                pieData.hasLabels = true;
                // Slice keys are kept parallel to pieData.values; the touch listener and the
                // legend look keys up by slice index.
                EditTextOwner sliceKeys = new EditTextOwner(pieData, arrayList3);
                PropertyRef[] properties2 = PieChartFragment.bindingProperties;
                PropertyRef property = properties2[0];
                BindingLookup lookup = pieChartFragment.bindingDelegate;
                PieChartView pieChartView = ((PieChartBinding) lookup.getValue(pieChartFragment, property)).pieChart;
                pieChartView.setPieChartData(pieData);
                pieChartView.setOnValueTouchListener(new PieChartTouchListener(sliceKeys, pieChartFragment));
                AppConstants constants = AppConstants.INSTANCE;
                String string = AppConstants.getString(2131952053);
                LegendView legendView = ((PieChartBinding) lookup.getValue(pieChartFragment, properties2[0])).legend;
                legendView.setNumberOfColumns(pieChartFragment.getRowCount());
                List m = pieData.values;
                i1_2.p(m, "getValues(...)");
                Iterable iterable = (Iterable) m;
                ArrayList arrayList4 = new ArrayList(IterableOps.collectionSize(iterable));
                int i6 = 0;
                for (Object obj2 : iterable) {
                    int i7 = i6 + 1;
                    // The counter is only negative after int overflow, which stops the loop
                    // instead of wrapping.
                    if (i6 < 0) {
                        e0_2.B();
                        throw null;
                    }
                    PieSlice slice = (PieSlice) obj2;
                    int i8 = slice.color;
                    char[] cArr = slice.labelChars;
                    i1_2.p(cArr, "getLabelAsChars(...)");
                    String str2 = new String(cArr);
                    double d3 = slice.value;
                    // Relies on keys having exactly one entry per slice, in the same order.
                    Object obj3 = sliceKeys.keys.get(i6);
                    boolean z = reportData.zeroValue;
                    arrayList4.add(new LegendItem(i8, str2, d3, string, z, obj3));
                    i6 = i7;
                }
                legendView.setLegendValues(arrayList4);
                // Mode 0 of this class handles legend clicks.
                legendView.setOnLegendItemClicked(new PieChartRenderer(pieChartFragment, 0));
                return unit;
        }
    }
}
