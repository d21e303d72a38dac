/*
 * Builds a pie chart and its legend from a report's earnings, and also answers clicks on legend
 * items; the integer given at construction picks the branch of transform. Rendering sums seller
 * amounts per series and ranks the totals. The first getColumnCount() series get their own slice
 * and the rest are folded into one "Other" slice with an empty key. A key list built
 * index-for-index with the slices is wrapped in PieChartDataExtended and shared with the touch
 * listener and the legend, so each slice, legend item and key line up. Legend clicks come back to
 * a new instance with selector 0.
 */
package app.reports.charts;

import android.content.Context;

import app.ui.actions.StringUtils;
import app.ui.binding.PieChartBinding;

import billing.Earnings;
import billing.EarningsCategory;
import billing.Price;

import lecho.lib.hellocharts.formatter.SimplePieChartValueFormatter;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;

import kotlin.collections.CollectionsKt;

import comparators.ValueComparator;

import com.google.android.gms.internal.play_billing.i1_2;


import app.function.Transformer;

import app.filter.EarningsFilters;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Lambda;

import legend.LegendItem;

import lecho.lib.hellocharts.view.PieChartView;

import app.util.Logger;

import net.garvotec.android.apps.myandroidearnings.ui.reports.view.LegendView;


import app.settings2.AppConstants;

import kotlin.Pair;
import kotlin.Unit;

public final class PieChartRenderer extends Lambda<Object> implements Transformer {
    /**
     * 0 selects the legend-click branch of transform, and any other value renders a ReportData.
     */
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
                String str = (String) legendItem.key;
                // A null key skips the click. The empty key of the "Other" slice passes this check
                // but is stopped by the blank check, so it never drills down.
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
                pieChartFragment.getClass();
                List<Earnings> list = reportData.earnings;
                i1_2.q(list, "earningsList");
                Map map = reportData.appsMap;
                i1_2.q(map, "appsMap");
                // linkedHashMap sums amounts per series. linkedHashMap2 keeps the last detail
                // label seen per series, which may be null and is then replaced by the series name
                // when slices are labelled.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                for (Earnings earnings : list) {
                    if (EarningsFilters.isValid(earnings)) {
                        String seriesName = pieChartFragment.getSeriesName(earnings);
                        Double d = (Double) linkedHashMap.get(seriesName);
                        double d2 = 0.0d;
                        double doubleValue = ((d != null ? d.doubleValue() : 0.0d));
                        // Earnings with no series name are only logged. A missing seller price
                        // adds 0.0 but still makes the series appear.
                        if (seriesName != null) {
                            Price price = earnings.getPrice(EarningsCategory.SELLERS);
                            if (price != null) {
                                d2 = price.amount;
                            }
                            linkedHashMap2.put(seriesName, pieChartFragment.getDetailLabel(earnings, map));
                            linkedHashMap.put(seriesName, Double.valueOf(doubleValue + d2));
                        } else {
                            Logger.warn("Code for %s is null", earnings);
                        }
                    }
                }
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
                    // Totals are narrowed to float here, so both the ranking and the slices work
                    // on float values.
                    Float valueOf = Float.valueOf((float) ((Number) entry.getValue()).doubleValue());
                    arrayList.add(new Pair(key, valueOf));
                }
                // The comparator's ranking decides which series get their own slice, as well as
                // the order of the slices and legend items.
                List sorted = CollectionsKt.sortedWith(arrayList, new ValueComparator(14));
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
                    // i3 counts ranked series. With a count of 3 and 5 series, ranks 0 to 2 become
                    // slices and ranks 3 and 4 are added to f.
                    if (i3 < pieChartFragment.getColumnCount()) {
                        SliceValue slice = new SliceValue();
                        // i4 advances only for real slices, so colours repeat every five slices:
                        // with a count of 7, the sixth slice takes the first slice's colour.
                        int intValue = numArr[i4 % 5].intValue();
                        i4++;
                        // The darkened colour follows from setColor.
                        slice.setColor(intValue);
                        String s = (String) pair.getFirst();
                        // A null detail label falls back to the series name as the slice text.
                        String s1 = (String) linkedHashMap2.get(s);
                        if (s1 != null) {
                            slice.setLabel(s1.toCharArray());
                        } else {
                            slice.setLabel(s.toCharArray());
                        }
                        slice.setValue(((Number) pair.getSecond()).floatValue());
                        arrayList2.add(slice);
                        // The key list grows in step with the slice list, so index i in one
                        // matches index i in the other.
                        arrayList3.add(pair.getFirst());
                    } else {
                        f += ((Number) pair.getSecond()).floatValue();
                    }
                    i3 = i5;
                }
                // The remainder slice exists only when the folded series earned something. Its
                // empty key keeps the two lists the same length.
                if (f > 0.0f) {
                    SliceValue otherSlice = new SliceValue();
                    // A fixed colour, not taken from the theme palette, marks the remainder slice.
                    otherSlice.setColor(-7829368);
                    otherSlice.setLabel("Other".toCharArray());
                    otherSlice.setValue(f);
                    arrayList2.add(otherSlice);
                    arrayList3.add("");
                }
                PieChartData pieData = new PieChartData();
                pieData.setCenterText1FontSize(42);
                pieData.setCenterText2FontSize(16);
                pieData.setSlicesSpacing(2);
                pieData.setFormatter(new SimplePieChartValueFormatter());
                pieData.setHasLabels(false);
                pieData.setCenterText1Color(-16777216);
                pieData.setCenterText2Color(-16777216);
                new ArrayList();
                pieData.setValues(arrayList2);
                // A pie has no axes, so both are cleared.
                pieData.setAxisXBottom(null);
                pieData.setAxisYLeft(null);
                // Labels were switched off above and are switched on here; this later call is the
                // one that holds.
                pieData.setHasLabels(true);
                PieChartDataExtended sliceKeys = new PieChartDataExtended(pieData, arrayList3);
                PieChartView pieChartView = pieChartFragment.getBinding().pieChartView;
                pieChartView.setPieChartData(pieData);
                // The touch listener gets the slices together with their keys and the fragment.
                pieChartView.setOnValueTouchListener(new PieChartTouchListener(sliceKeys, pieChartFragment));
                AppConstants constants = AppConstants.INSTANCE;
                String string = AppConstants.getString(2131952053);
                LegendView legendView = pieChartFragment.getBinding().legendView;
                // The legend's number of columns is taken from getRowCount().
                legendView.setNumberOfColumns(pieChartFragment.getRowCount());
                List m = pieData.getValues();
                i1_2.p(m, "getValues(...)");
                Iterable iterable = (Iterable) m;
                ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                int i6 = 0;
                for (Object obj2 : iterable) {
                    int i7 = i6 + 1;
                    // The index can only go negative after int overflow, which throws instead of
                    // producing a wrong lookup.
                    if (i6 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    SliceValue slice = (SliceValue) obj2;
                    int i8 = slice.getColor();
                    char[] cArr = slice.getLabelAsChars();
                    i1_2.p(cArr, "getLabelAsChars(...)");
                    String str2 = new String(cArr);
                    double d3 = slice.getValue();
                    // The legend reads each slice's key at the same index, which relies on the two
                    // lists staying parallel.
                    Object obj3 = sliceKeys.keysList.get(i6);
                    boolean z = reportData.incognitoMode;
                    arrayList4.add(new LegendItem(i8, str2, d3, string, z, obj3));
                    i6 = i7;
                }
                legendView.setLegendValues(arrayList4);
                // A second instance with selector 0 handles legend item clicks.
                legendView.setOnLegendItemClicked(new PieChartRenderer(pieChartFragment, 0));
                return unit;
        }
    }
}
