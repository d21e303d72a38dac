/*
 * Turns a report's earnings into a stacked column chart with one column per period, and also
 * handles clicks on the chart's legend. The integer given at construction picks which of these two
 * jobs transform does. Rendering sums seller amounts per period and per series, then ranks the
 * series. The first getColumnCount() series get their own coloured segments and the rest are
 * folded into a grey segment. It then fills the chart data, the left axis, the viewport and the
 * legend. Segment touches go to a CategoryClickListener built from the same legend entries, and
 * legend clicks come back to a new instance with selector 0, so both routes end in the fragment's
 * drillDown.
 */
package app.reports.charts;

import android.content.Context;
import android.graphics.Color;

import app.ui.actions.StringUtils;
import app.ui.binding.ColumnChartBinding;

import billing.Earnings;
import billing.EarningsCategory;
import billing.Price;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.Viewport;

import chartutils.ChartUtils;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import comparators.ValueComparator;

import com.google.android.gms.internal.play_billing.i1_2;

import androidx.fragment.app.FragmentActivity;

import app.function.Transformer;

import app.filter.EarningsFilters;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import app.core.ChartLabelFormatter;

import kotlin.jvm.internal.Lambda;

import legend.LegendItem;

import lecho.lib.hellocharts.view.ColumnChartView;

import app.util.Logger;

import net.garvotec.android.apps.myandroidearnings.ui.reports.view.LegendView;


import app.settings2.AppConstants;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;

public final class ColumnChartRenderer extends Lambda<Object> implements Transformer {
    /**
     * Selects the branch of transform: 0 handles a clicked legend item, and any other value
     * renders a ReportData.
     */
    public final int switching_field;
    public final ColumnReportsFragment owner;

    public ColumnChartRenderer(ColumnReportsFragment columnReportsFragment, int i) {
        // Arity 1: transform takes exactly one argument, either a LegendItem or a ReportData
        // depending on the selector.
        super(1);
        this.switching_field = i;
        this.owner = columnReportsFragment;
    }

    @Override
    public final Object transform(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.switching_field;
        ColumnReportsFragment columnReportsFragment = this.owner;
        switch (i) {
            case 0:
                LegendItem legendItem = (LegendItem) obj;
                i1_2.q(legendItem, "legendItem");
                // The key is the series name. The grey "Other" entry carries an empty key, so the
                // blank check below makes clicking it do nothing, while a null key skips even the
                // log line.
                String str = (String) legendItem.key;
                if (str != null) {
                    Logger.debug("Legend item `%s` clicked", str);
                    if (!StringUtils.isBlank(str)) {
                        columnReportsFragment.drillDown(legendItem.label, str);
                    }
                }
                return unit;
            default:
                ReportData reportData = (ReportData) obj;
                i1_2.q(reportData, "reportData");
                columnReportsFragment.getClass();
                Calendar instance = Calendar.getInstance();
                // Putting an empty pair array leaves the map empty. The TreeMap orders period keys
                // by their natural string order, and that order becomes the left-to-right order of
                // the columns.
                Pair[] pairs = new Pair[0];
                TreeMap treeMap = new TreeMap();
                MapsKt.putAll(treeMap, pairs);
                // Total per series over all periods, kept in the order the series were first met;
                // ranking happens later.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // Display label per series. Later earnings of the same series overwrite it, and a
                // null detail label falls back to the series name.
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                // Sum the earnings per period and series, and per series over all periods.
                for (Object next : reportData.earnings) {
                    if (EarningsFilters.isValid((Earnings) next)) {
                        String seriesName = columnReportsFragment.getSeriesName((Earnings) next);
                        if (seriesName != null) {
                            Price price = ((Earnings) next).getPrice(EarningsCategory.SELLERS);
                            // A missing seller price counts as 0.0 but still registers the series,
                            // so a series with only price-less earnings gets a zero total and
                            // still takes part in the ranking.
                            double d2 = price != null ? price.amount : 0.0d;
                            i1_2.n(instance);
                            Number number = ((Earnings) next).timeStamp;
                            // Earnings without a timestamp can't be placed in a period and abort
                            // the whole render with IllegalArgumentException. A missing series
                            // name, by contrast, is only logged and skipped.
                            if (number != null) {
                                String periodKey = ChartUtils.periodKey(number.longValue(), instance);
                                Object obj2 = treeMap.get(periodKey);
                                if (obj2 == null) {
                                    obj2 = new LinkedHashMap();
                                    treeMap.put(periodKey, obj2);
                                }
                                Map map = (Map) obj2;
                                Double d3 = (Double) map.get(seriesName);
                                // Example: two earnings of series A in the same period, worth 1.5
                                // and 2.0, leave 3.5 under that period's A and add 3.5 to A's
                                // overall total.
                                map.put(seriesName, Double.valueOf((d3 != null ? d3.doubleValue() : 0.0d) + d2));
                                Double d4 = (Double) linkedHashMap.get(seriesName);
                                linkedHashMap.put(seriesName, Double.valueOf((d4 != null ? d4.doubleValue() : 0.0d) + d2));
                                String detailLabel = columnReportsFragment.getDetailLabel((Earnings) next, reportData.appsMap);
                                if (detailLabel == null) {
                                    detailLabel = seriesName;
                                }
                                linkedHashMap2.put(seriesName, detailLabel);
                            } else {
                                throw new IllegalArgumentException("Required value was null.".toString());
                            }
                        } else {
                            Logger.warn("Unable to extract key for %s", next);
                        }
                    }
                }
                // Series names ranked by their overall totals through the comparator. This ranking
                // fixes both the colour each series gets and which series count as top.
                Iterable iterable = (Iterable) CollectionsKt.sortedWith((Iterable) linkedHashMap.entrySet(), new ValueComparator(15));
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (Object entry : iterable) {
                    arrayList.add((String) ((Map.Entry) entry).getKey());
                }
                // The first getColumnCount() ranked series. Math.min keeps subList in range when
                // there are fewer series: with 3 series and a count of 5, all 3 are top series.
                Set topKeys = CollectionsKt.toSet((Iterable) arrayList.subList(0, Math.min(arrayList.size(), columnReportsFragment.getColumnCount())));
                // Five theme colours looked up through the fragment's context, handed out by rank
                // below.
                Integer[] numArr = new Integer[5];
                Context context = columnReportsFragment.requireContext();
                numArr[0] = i1_2.H(context, 2130968838);
                numArr[1] = i1_2.H(context, 2130968839);
                numArr[2] = i1_2.H(context, 2130968840);
                numArr[3] = i1_2.H(context, 2130968841);
                numArr[4] = i1_2.H(context, 2130968842);
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                int i2 = 0;
                // Colours cycle through the five entries by rank over every series, not only the
                // top ones. Ranks 0 and 5 both get numArr[0], so with more than five top series,
                // two segments share a colour.
                for (Object next2 : arrayList) {
                    Integer num = numArr[i2 % 5];
                    num.getClass();
                    i2++;
                    arrayList2.add(new Pair((String) next2, num));
                }
                Map colors = MapsKt.toMap(arrayList2);
                ArrayList arrayList3 = new ArrayList(treeMap.size());
                // d tracks the tallest period total, which sets the axis height. d1 sums
                // everything folded into grey segments over all periods, for the "Other" legend
                // entry.
                double d = 0.0d;
                double d1 = 0.0d;
                for (Map.Entry entry : (Set<Map.Entry>) treeMap.entrySet()) {
                    Map map2 = (Map) entry.getValue();
                    ArrayList arrayList4 = new ArrayList();
                    double d5 = 0.0d;
                    for (Object next3 : arrayList) {
                        String str2 = (String) next3;
                        // Total of every series in this period, top and folded alike. It is the
                        // same on each pass of this loop, so d ends as the tallest column's
                        // height.
                        double periodTotal = 0.0d;
                        for (Number number : (Iterable<Number>) map2.values()) {
                            periodTotal = number.doubleValue() + periodTotal;
                        }
                        d = Math.max(d, periodTotal);
                        SubcolumnValue segment;
                        // A top series adds a segment only if it earned something in this period,
                        // so an absent series leaves no zero-height segment.
                        if (topKeys.contains(str2)) {
                            Double d6 = (Double) map2.get(str2);
                            if (d6 != null) {
                                float doubleValue = (float) d6.doubleValue();
                                // colors was built from the full ranked list, so every top series
                                // finds its colour here.
                                Object obj3 = colors.get(str2);
                                if (obj3 == null) {
                                    throw new IllegalArgumentException("Required value was null.".toString());
                                }
                                segment = new SubcolumnValue(doubleValue, ((Number) obj3).intValue());
                            } else {
                                segment = null;
                            }
                        } else {
                            Double d7 = (Double) map2.get(str2);
                            d5 += d7 != null ? d7.doubleValue() : 0.0d;
                            segment = null;
                        }
                        if (segment != null) {
                            arrayList4.add(segment);
                        }
                    }
                    List segments = CollectionsKt.toMutableList(arrayList4);
                    // The grey remainder is stacked last, on top of the column, and only when it
                    // is positive, so a period containing only top series has no grey part.
                    if (d5 > 0.0d) {
                        segments.add(new SubcolumnValue((float) d5, Color.GRAY));
                        d1 += d5;
                    }
                    // One column per period, in the TreeMap's key order.
                    arrayList3.add(new Column(segments));
                }
                AppConstants constants = AppConstants.INSTANCE;
                String string = AppConstants.getString(2131952053);
                boolean z = reportData.incognitoMode;
                // axisValues returns the axis top value plus two lists used to build the left
                // axis. The top value also becomes the viewport's top below.
                Triple triple = ChartUtils.axisValues(context, (float) d, string, z);
                float floatValue = ((Number) triple.getFirst()).floatValue();
                List list = (List) triple.getSecond();
                List list2 = (List) triple.getThird();
                ColumnChartData columnData = new ColumnChartData();
                columnData.setFillRatio(0.75f);
                new ArrayList();
                columnData.setColumns(arrayList3);
                // Stacked mode draws a column's segments on top of each other, so each column's
                // height is its period total.
                columnData.setStacked(true);
                Axis axis = Axis.generateAxisFromCollection(list, list2);
                FragmentActivity activity = columnReportsFragment.requireActivity();
                int textColor = i1_2.H(activity, 2130968836);
                int lineColor = i1_2.H(activity, 2130968835);
                // Label width is the length of the formatted largest amount plus one, clamped to
                // 0..32. For example, a 9-character formatted maximum gives 10.
                int length = ChartLabelFormatter.formatAmount(activity, d, string, z).length() + 1;
                if (length < 0) {
                    length = 0;
                } else if (length > 32) {
                    length = 32;
                }
                axis.setMaxLabelChars(length);
                axis.setHasLines(true);
                axis.setInside(true);
                axis.setHasTiltedLabels(false);
                axis.setTextColor(textColor);
                axis.setLineColor(lineColor);
                columnData.setAxisYLeft(axis);
                // The right and top axes get empty axes, while the left axis carries the amounts.
                columnData.setAxisYRight(ChartUtils.emptyAxis(context));
                columnData.setAxisXTop(ChartUtils.emptyAxis(context));
                ArrayList arrayList5 = new ArrayList();
                // colors keeps the ranked order, so legend entries follow the ranking. Non-top
                // series get no entry of their own because their amounts sit inside the grey one.
                for (Map.Entry entry : (Set<Map.Entry>) colors.entrySet()) {
                    String str3 = (String) entry.getKey();
                    int intValue = ((Number) entry.getValue()).intValue();
                    LegendInfo legendInfo;
                    if (topKeys.contains(str3)) {
                        // Both per-series maps are written for every series that reaches the
                        // colour map, so each top series finds its label and total.
                        Object label = linkedHashMap2.get(str3);
                        if (label == null) {
                            throw new IllegalArgumentException("Required value was null.".toString());
                        }
                        Object total = linkedHashMap.get(str3);
                        if (total == null) {
                            throw new IllegalArgumentException("Required value was null.".toString());
                        }
                        legendInfo = new LegendInfo((String) label, ((Number) total).doubleValue(), intValue, str3);
                    } else {
                        legendInfo = null;
                    }
                    if (legendInfo != null) {
                        arrayList5.add(legendInfo);
                    }
                }
                List legendInfos = CollectionsKt.toMutableList(arrayList5);
                if (d1 > 0.0d) {
                    // The "Other" entry uses the empty key that the legend-click branch ignores.
                    // Its total is the grey amount over all periods.
                    legendInfos.add(new LegendInfo("Other", d1, Color.GRAY, ""));
                }
                ColumnChartView columnChartView = columnReportsFragment.getBinding().columnChartView;
                columnChartView.setColumnChartData(columnData);
                float left = columnChartView.getCurrentViewport().left;
                float right = columnChartView.getCurrentViewport().right;
                // Keeps the current horizontal range but fixes the vertical range to 0 up to the
                // axis top. With the same maximum and current viewport and zoom turned off, the
                // amounts stay in view.
                Viewport viewport = new Viewport(left, floatValue, right, 0f);
                columnChartView.setMaximumViewport(viewport);
                columnChartView.setCurrentViewport(viewport);
                columnChartView.setZoomEnabled(false);
                // The touch listener receives the same entries as the legend, so a touched
                // segment's colour can be matched to a category.
                columnChartView.setOnValueTouchListener(new CategoryClickListener(legendInfos, columnReportsFragment));
                AppConstants constants2 = AppConstants.INSTANCE;
                String string2 = AppConstants.getString(2131952053);
                LegendView legendView = columnReportsFragment.getBinding().legendView;
                // The legend's number of columns is taken from the fragment's getRowCount().
                legendView.setNumberOfColumns(columnReportsFragment.getRowCount());
                ArrayList arrayList6 = new ArrayList(CollectionsKt.collectionSizeOrDefault(legendInfos, 10));
                for (LegendInfo legendInfo : (List<LegendInfo>) legendInfos) {
                    int i4 = legendInfo.color;
                    boolean z1 = reportData.incognitoMode;
                    String str4 = legendInfo.key;
                    // Each LegendItem carries the entry's key as its payload, which the selector-0
                    // branch reads back when the item is clicked.
                    arrayList6.add(new LegendItem(i4, legendInfo.label, legendInfo.total, string2, z1, str4));
                }
                legendView.setLegendValues(arrayList6);
                // A second instance with selector 0 becomes the legend's click handler and runs
                // the legend-item branch above.
                legendView.setOnLegendItemClicked(new ColumnChartRenderer(columnReportsFragment, 0));
                return unit;
        }
    }
}
