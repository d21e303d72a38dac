/*
 * Builds a year-over-year column chart of monthly seller earnings from a ReportData and installs
 * it, with a legend, into the captured view. Earnings are first summed per YearMonth, each year of
 * the range gets a palette colour, and then twelve columns are made, one per calendar month,
 * holding one subcolumn per year plus a projected subcolumn for the current month. The largest
 * monthly total sizes the Y axis through AbstractReportFragment.createAxes, and the legend lists
 * each year plus the estimate, with its column count chosen by the time range.
 */
package app.report.chart;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.Viewport;

import transaction.TransactionTypeCompanion;

import legend.LegendItem;

import chartutils.ChartUtils;

import kotlin.Pair;
import kotlin.Unit;

import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.play_billing.Preconditions;

import billing.Earnings;
import billing.EarningsCategory;
import billing.Price;

import app.filter.ChartRange;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import lecho.lib.hellocharts.view.ColumnChartView;

import kotlin.jvm.internal.Lambda;

import net.garvotec.android.apps.myandroidearnings.R;
import net.garvotec.android.apps.myandroidearnings.data.reports.options.TimeRange;
import net.garvotec.android.apps.myandroidearnings.ui.reports.view.LegendView;

import net.garvotec.android.apps.myandroidearnings.ui.reports.AbstractReportFragment;
import yearly.YearComparisonFragment;
import app.reports.charts.ReportData;

import lecho.lib.hellocharts.formatter.SimpleAxisValueFormatter;

import kotlin.ranges.LongRange;

import app.function.Transformer;

public final class ColumnChartBuilder extends Lambda<Object> implements Transformer {
    /**
     * Captured at construction; the view must contain both the chart and the legend views that are
     * looked up near the end of transform.
     */
    public final Context $context;
    public final View $view;
    public final YearComparisonFragment this$0;

    public ColumnChartBuilder(YearComparisonFragment chartFragment, Context context, View view) {
        super(1);
        this.this$0 = chartFragment;
        this.$context = context;
        this.$view = view;
    }

    @Override
    public final Object transform(Object obj) {
        ReportData reportData = (ReportData) obj;
        Preconditions.checkNotNullParameter(reportData, "reportData");
        YearComparisonFragment chartFragment = this.this$0;
        chartFragment.getClass();
        // Palette shared with the legend below; entries are cast to int when used as colours, so
        // both arrays must stay in the same order for legend colours to match the bars.
        Long[] lArr = {4294953530L, 4287285542L, 4279861956L, 4294924638L};
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator it = reportData.earnings.iterator();
        // Sums the SELLERS price of every earning into its YearMonth bucket; the map relies on
        // YearMonth equality so that entries of the same month merge.
        while (it.hasNext()) {
            Earnings earnings2 = (Earnings) it.next();
            Long l = earnings2.timeStamp;
            YearMonth yearMonth = TransactionTypeCompanion.toYearMonth(l);
            BigDecimal bigDecimal = (BigDecimal) linkedHashMap.get(yearMonth);
            if (bigDecimal == null) {
                bigDecimal = BigDecimal.ZERO;
            }
            Preconditions.checkNotNull(bigDecimal);
            Price price2 = earnings2.getPrice(EarningsCategory.SELLERS);
            // A missing price counts as 0. Going through String.valueOf keeps the short decimal
            // form, so 0.1 becomes exactly 0.1 rather than the long binary expansion new
            // BigDecimal(double) would give.
            BigDecimal add = bigDecimal.add(new BigDecimal(String.valueOf(price2 != null ? price2.amount : 0.0d)));
            Preconditions.checkNotNullExpressionValue(add, "add(...)");
            linkedHashMap.put(yearMonth, add);
        }
        ChartRange dateRange = reportData.timeRange;
        YearMonth yearMonth2 = TransactionTypeCompanion.toYearMonth(dateRange.fromTimeStamp());
        YearMonth yearMonth3 = TransactionTypeCompanion.toYearMonth(dateRange.toTimeStamp());
        ArrayList arrayList = new ArrayList();
        // Each year in the range gets the next color of the palette.
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        int i = 0;
        for (int i2 = yearMonth2.year; i2 <= yearMonth3.year; i2++) {
            // Index i cycles modulo the palette length: for the range 2021 to 2023, the years get
            // entries 0, 1 and 2, and a fifth year would reuse entry 0.
            linkedHashMap2.put(Integer.valueOf(i2), Integer.valueOf((int) lArr[i % lArr.length].longValue()));
            i++;
        }
        long currentTimeMillis = System.currentTimeMillis();
        YearMonth yearMonth4 = TransactionTypeCompanion.toYearMonth(currentTimeMillis);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTimeMillis);
        // Field 5 is Calendar.DAY_OF_MONTH; today's day decides which projection formula runs
        // below.
        int i3 = calendar.get(5);
        int i4 = 1;
        // Months 1 to 12, each producing exactly one Column; if the start year exceeds the end
        // year, every column is left empty.
        while (i4 < 13) {
            ArrayList arrayList2 = new ArrayList();
            int i5 = yearMonth2.year;
            int i6 = yearMonth3.year;
            if (i5 <= i6) {
                while (true) {
                    // Months with no earnings still get a zero-valued subcolumn, so each column
                    // holds one bar per year in range order.
                    YearMonth yearMonth5 = new YearMonth(i5, i4);
                    BigDecimal bigDecimal2 = (BigDecimal) linkedHashMap.get(yearMonth5);
                    if (bigDecimal2 == null) {
                        bigDecimal2 = BigDecimal.ZERO;
                    }
                    // Marks the subcolumn for the current calendar month, which alone is followed
                    // by a projected subcolumn.
                    boolean areEqual = Preconditions.areEqual(yearMonth5, yearMonth4);
                    SubcolumnValue columnValue = new SubcolumnValue();
                    columnValue.setLabel((i5 + "/" + i4).toCharArray());
                    columnValue.setValue(bigDecimal2.floatValue());
                    Object obj2 = linkedHashMap2.get(Integer.valueOf(i5));
                    // Every year in this loop should find a colour in the map built above; a
                    // missing entry aborts with the whole map in the message.
                    if (obj2 == null) {
                        throw new IllegalArgumentException(("Internal error, color not defined for year " + i5 + ", colors map is " + linkedHashMap2).toString());
                    }
                    // The darkened colour follows from setColor.
                    columnValue.setColor(((Number) obj2).intValue());
                    arrayList2.add(columnValue);
                    if (areEqual) {
                        // Projected total for the current month: early in the month from the last seven days,
                        // otherwise scaled up from the days elapsed so far.
                        double d = 0.0d;
                        SubcolumnValue columnValue2 = new SubcolumnValue();
                        columnValue2.setLabel((i5 + "/" + i4).toCharArray());
                        // With fewer than seven days elapsed the month's own total is too thin to
                        // scale, so a trailing seven-day window is used instead.
                        if (i3 < 7) {
                            long millis = currentTimeMillis - TimeUnit.DAYS.toMillis(7L);
                            ArrayList arrayList3 = new ArrayList();
                            for (Object obj3 : reportData.earnings) {
                                Earnings earnings3 = (Earnings) obj3;
                                LongRange longRange = new LongRange(millis, currentTimeMillis);
                                Long l2 = earnings3.timeStamp;
                                if (l2 != null) {
                                    long longValue = l2.longValue();
                                    // Keeps earnings with a non-null timestamp in the inclusive
                                    // window [now minus seven days, now]; getLast equals
                                    // currentTimeMillis here.
                                    if (millis <= longValue && longValue <= longRange.getLast()) {
                                        arrayList3.add(obj3);
                                    }
                                }
                            }
                            Iterator it2 = arrayList3.iterator();
                            while (it2.hasNext()) {
                                Earnings earnings4 = (Earnings) it2.next();
                                Price price3 = earnings4.getPrice(EarningsCategory.SELLERS);
                                d += price3 != null ? price3.amount : 0.0d;
                            }
                            Calendar calendar2 = Calendar.getInstance();
                            calendar2.setTimeInMillis(currentTimeMillis);
                            // Scales the weekly sum to a full month: 70 earned in the last seven
                            // days of a 31-day month gives 31 × 70 / 7 = 310.
                            d = (calendar2.getActualMaximum(5) * d) / 7;
                        } else {
                            double doubleValue = bigDecimal2.doubleValue();
                            Calendar calendar2 = Calendar.getInstance();
                            calendar2.setTimeInMillis(currentTimeMillis);
                            int actualMaximum = calendar2.getActualMaximum(5);
                            int i7 = calendar2.get(5);
                            double d2 = i7;
                            double d3 = actualMaximum;
                            // Extrapolates linearly from days elapsed: on day 15 of a 30-day month
                            // with 300 earned, 1 / (15 / 30) × 300 = 600.
                            d = (1 / (d2 / d3)) * doubleValue;
                        }
                        columnValue2.setValue((float) d);
                        // Every estimate bar uses this fixed colour, which the legend's estimate
                        // entry repeats.
                        columnValue2.setColor(-65536);
                        arrayList2.add(columnValue2);
                    }
                    if (i5 != i6) {
                        i5++;
                    } else {
                        break;
                    }
                }
            }
            arrayList.add(new Column(arrayList2));
            i4++;
        }
        ColumnChartData columnChartData = new ColumnChartData();
        columnChartData.setColumns(arrayList);
        // The maximum is taken over the stored monthly totals only, so projected values do not
        // affect it; with no earnings the result is null and 0 is passed on.
        Iterable iterable = (Iterable) linkedHashMap.values();
        Iterator it3 = iterable.iterator();
        Float maxValue;
        if (!it3.hasNext()) {
            maxValue = null;
        } else {
            float floatValue = ((BigDecimal) it3.next()).floatValue();
            while (it3.hasNext()) {
                floatValue = Math.max(floatValue, ((BigDecimal) it3.next()).floatValue());
            }
            maxValue = floatValue;
        }
        float floatValue3 = maxValue != null ? maxValue.floatValue() : 0.0f;
        Context context = this.$context;
        Pair createAxes = AbstractReportFragment.createAxes(context, floatValue3, reportData.incognitoMode);
        Axis axis = (Axis) createAxes.getFirst();
        // The second value of the pair becomes the top of the viewport below.
        float floatValue4 = ((Number) createAxes.getSecond()).floatValue();
        columnChartData.setAxisYLeft(axis);
        Axis generateAxisFromRange = Axis.generateAxisFromRange(0.0f, 12.0f, 1.0f);
        generateAxisFromRange.setFormatter(new SimpleAxisValueFormatter(1));
        generateAxisFromRange.setHasLines(false);
        generateAxisFromRange.setHasSeparationLine(true);
        generateAxisFromRange.setAutoGenerated(true);
        generateAxisFromRange.setTextColor(Preconditions.getThemeColor(context, R.attr.themedGraphAxisTextLabelColor));
        generateAxisFromRange.setLineColor(Preconditions.getThemeColor(context, R.attr.themedGraphLineColor));
        columnChartData.setAxisXBottom(generateAxisFromRange);
        columnChartData.setValueLabelsTextColor(ChartUtils.getTextColor(context));
        ColumnChartView columnChartView = (ColumnChartView) this.$view.findViewById(R.id.fragment_reports_view_graph);
        Preconditions.checkNotNull(columnChartView);
        columnChartView.setInteractive(true);
        columnChartView.setColumnChartData(columnChartData);
        // Keeps the chart's current horizontal extent and spans vertically from 0 up to the value
        // createAxes returned; Viewport takes left, top, right, bottom.
        Viewport viewport = new Viewport(columnChartView.getCurrentViewport().left, floatValue4, columnChartView.getCurrentViewport().right, 0f);
        columnChartView.setMaximumViewport(viewport);
        columnChartView.setCurrentViewport(viewport);
        // Setting the same viewport as the maximum and disabling zoom keeps the Y range fixed at
        // the computed scale.
        columnChartView.setZoomEnabled(false);
        LegendView legendView = (LegendView) this.$view.findViewById(R.id.fragment_reports_legend_view);
        Long[] lArr2 = {4294953530L, 4287285542L, 4279861956L, 4294924638L};
        YearMonth yearMonth6 = TransactionTypeCompanion.toYearMonth(dateRange.fromTimeStamp());
        YearMonth yearMonth7 = TransactionTypeCompanion.toYearMonth(dateRange.toTimeStamp());
        ArrayList arrayList4 = new ArrayList();
        int i8 = 0;
        for (int i9 = yearMonth6.year; i9 <= yearMonth7.year; i9++) {
            // One legend item per year, coloured in the same cyclic order as the bars.
            arrayList4.add(new LegendItem((int) lArr2[i8 % lArr2.length].longValue(), String.valueOf(i9), 0.0d, "", reportData.incognitoMode, null));
            i8++;
        }
        // The estimate entry is labelled with the last year of the range, the year holding the
        // current month when the range reaches today.
        arrayList4.add(new LegendItem(-65536, yearMonth7.year + " (est.)", 0.0d, "", reportData.incognitoMode, null));
        legendView.setLegendValues(arrayList4);
        // The ranges are compared by identity against TimeRange constants: 2, 3 or 4 legend
        // columns for the four named ranges.
        if (dateRange == TimeRange.LAST_YEAR || dateRange == TimeRange.THIS_YEAR) {
            legendView.setNumberOfColumns(2);
        } else if (dateRange == TimeRange.THIS_AND_PREVIOUS_YEAR) {
            legendView.setNumberOfColumns(3);
        } else {
            if (dateRange != TimeRange.THIS_AND_TWO_YEARS_BACK) {
                // Any other range throws here, after the chart and the legend values have already
                // been set.
                throw new UnsupportedOperationException("I don't know how to handle time range " + dateRange);
            }
            legendView.setNumberOfColumns(4);
        }
        // Returns Unit because the work is done through side effects on the views.
        return Unit.INSTANCE;
    }
}
