/*
 * Keeps the report screen's state: the current ReportOptions, a back stack of earlier options, the
 * available reports and time ranges, and the live data the screen observes. Selecting a report and
 * toggling a metric do nothing until initialized is true. Each builds a new ReportOptions from the
 * current one and passes it to setOptions$default, which decides whether to store, push and
 * publish it. The initial load is handed off from the constructor as a suspend call in the view
 * model's scope.
 */
package app.reports.charts;

import app.rawdata.RawDataDetailFragment;
import app.ui.views.ViewFinder;

import android.app.Application;

import app.revenue2.RevenueSourcesFragment;
import overview.OverviewReportFragment;
import revenue.DailyRevenueFragment;
import yearly.YearComparisonFragment;
import revenue.DailyRevenueBySourceReport;
import revenue.DailyRevenueByAppReport;
import revenue.DailyRevenueByCountryReport;
import app.reports.load.InitViewModelSuspendKt;
import app.reports.revenue.Metric2;
import app.function.Transformer;
import app.ui.events.SingleLiveEvent;
import app.util.Logger;

import com.google.android.gms.internal.play_billing.i1_2;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import net.garvotec.android.apps.myandroidearnings.data.reports.options.TimeRange;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;

public final class ReportsViewModel extends androidx.lifecycle.AndroidViewModel {
    /**
     * Receives options from setOptions$default in the order they changed, so the top entry is the
     * newest.
     */
    public final Stack backStack;
    /**
     * Set to Unit when a report needing an account is chosen while hasAccount is FALSE, instead of
     * switching reports.
     */
    public final SingleLiveEvent eventChannel;
    public final List reports;
    public final androidx.lifecycle.MutableLiveData reportLiveData;
    public Map privateAppsMap;
    /**
     * null means unknown; only an explicit FALSE blocks an account-checked selection.
     */
    public Boolean hasAccount;
    public final androidx.lifecycle.MutableLiveData appsLiveData;
    public final Set hiddenReports;
    public final androidx.lifecycle.MutableLiveData loadingLiveData;
    public final androidx.lifecycle.MutableLiveData loading;
    /**
     * Every read in this class stops through i1_2.m0 followed by throw null when this field is
     * still null.
     */
    public ReportOptions options;
    public final TimeRange defaultTimeRange;
    public final androidx.lifecycle.MutableLiveData optionsLiveData;
    public final ReportType defaultReport;
    /**
     * While this is false, toggleMetric and selectReport ignore their calls instead of queueing
     * them.
     */
    public boolean initialized;
    /**
     * Time ranges offered for the current report: the report's own limit list, or the whole of
     * timeRanges.
     */
    public final androidx.lifecycle.MutableLiveData rangesLiveData;
    public final List timeRanges;

    public ReportsViewModel(Application application, TimeRange defaultTimeRange, ReportType defaultReport, Set hiddenReports) {
        super(application);
        i1_2.q(defaultTimeRange, "defaultTimeRange");
        i1_2.q(defaultReport, "defaultReport");
        this.defaultTimeRange = defaultTimeRange;
        this.defaultReport = defaultReport;
        this.hiddenReports = hiddenReports;
        this.backStack = new Stack();
        this.eventChannel = new SingleLiveEvent();
        // The full list of ranges, in display order, offered to any report that has no
        // limitTimeRangesTo.
        this.timeRanges = CollectionsKt.listOf(new TimeRange[]{TimeRange.TODAY, TimeRange.YESTERDAY, TimeRange.THIS_WEEK, TimeRange.LAST_SEVEN_DAYS, TimeRange.THIS_MONTH, TimeRange.LAST_MONTH, TimeRange.LAST_30_DAYS, TimeRange.LAST_60_DAYS, TimeRange.LAST_90_DAYS, TimeRange.LAST_180_DAYS, TimeRange.LAST_365_DAYS, TimeRange.THIS_YEAR, TimeRange.LAST_YEAR, TimeRange.ALL_TIME});
        this.rangesLiveData = new androidx.lifecycle.MutableLiveData();
        // The default report comes first. Only the year comparison report is built with true and a
        // list of four time ranges, so choosing it can replace the current range.
        this.reports = CollectionsKt.listOf(new ReportType[]{BackstackHelper.defaultReportDescriptor, new ReportType(2131296824, 2131951675, requireCanonicalName(RevenueSourcesFragment.class), false, null), new ReportType(2131296822, 2131951672, requireCanonicalName(OverviewReportFragment.class), false, null), new ReportType(2131296816, 2131951660, requireCanonicalName(DailyRevenueFragment.class), false, null), new ReportType(2131296819, 2131951663, requireCanonicalName(DailyRevenueBySourceReport.class), false, null), new ReportType(2131296818, 2131951661, requireCanonicalName(DailyRevenueByAppReport.class), false, null), new ReportType(2131296817, 2131951662, requireCanonicalName(DailyRevenueByCountryReport.class), false, null), new ReportType(2131296825, 2131951659, requireCanonicalName(YearComparisonFragment.class), true, CollectionsKt.listOf(new TimeRange[]{TimeRange.THIS_AND_PREVIOUS_YEAR, TimeRange.THIS_AND_TWO_YEARS_BACK, TimeRange.THIS_YEAR, TimeRange.LAST_YEAR})), new ReportType(2131296821, 2131951671, requireCanonicalName(RawDataDetailFragment.class), false, null)});
        this.reportLiveData = new androidx.lifecycle.MutableLiveData();
        this.optionsLiveData = new androidx.lifecycle.MutableLiveData();
        this.loadingLiveData = new androidx.lifecycle.MutableLiveData();
        this.appsLiveData = new androidx.lifecycle.MutableLiveData();
        // Unlike the other live data, loading starts with the value FALSE rather than empty.
        this.loading = new androidx.lifecycle.MutableLiveData(Boolean.FALSE);
        // InitViewModelSuspend receives this view model and the application as a suspend call
        // within the view model's scope.
        i1_2.R(ViewFinder.viewModelScope(this), null, (scope, continuation) -> InitViewModelSuspendKt.InitViewModelSuspend(this, application, (Continuation) continuation), 3);
    }

    // Fails with IllegalArgumentException when the class has no canonical name.
    private static String requireCanonicalName(Class<?> type) {
        String canonicalName = type.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return canonicalName;
    }

    @Override
    public final void onCleared() {
        Logger.debug("--- Report activity view model destroyed");
    }

    public final void toggleMetric(Metric2 metric, boolean checked) {
        i1_2.q(metric, "metric");
        // Before initialization the toggle is dropped, not queued.
        if (this.initialized) {
            ReportOptions reportOptions = this.options;
            if (reportOptions == null) {
                i1_2.m0("options");
                throw null;
            }
            Set metrics = reportOptions.metrics;
            // Adds the metric when checked and removes it otherwise, so {A} plus B gives {A, B}.
            // Mask 6 makes setOptions$default push the result without force.
            setOptions$default(this, ReportOptions.copy$default(reportOptions, null, null, checked ? SetsKt.plus(metrics, metric) : SetsKt.minus(metrics, metric), null, null, 27), false, 6);
        }
    }

    public final void selectReport(ReportType reportType, Transformer optionsTransformer, boolean checkAccount) {
        List list = this.timeRanges;
        if (this.initialized) {
            // hasAccount must be exactly FALSE to block the selection; null (unknown) lets it
            // through.
            if (checkAccount && i1_2.h(this.hasAccount, Boolean.FALSE)) {
                this.eventChannel.setValue(Unit.INSTANCE);
                return;
            }
            ReportOptions copy$default = null;
            List limitTimeRangesTo = reportType.limitTimeRangesTo;
            if (limitTimeRangesTo != null) {
                ReportOptions reportOptions = this.options;
                if (reportOptions == null) {
                    i1_2.m0("options");
                    throw null;
                }
                // If the current range is not allowed for the new report, the report and the first
                // allowed range are set together. For example, the year comparison report with a
                // current range of TODAY gets THIS_AND_PREVIOUS_YEAR.
                if (limitTimeRangesTo.indexOf(reportOptions.timeRange) == -1) {
                    ReportOptions reportOptions2 = this.options;
                    if (reportOptions2 == null) {
                        i1_2.m0("options");
                        throw null;
                    }
                    copy$default = ReportOptions.copy$default(reportOptions2, reportType, (TimeRange) CollectionsKt.first(limitTimeRangesTo), null, null, null, 28);
                }
            }
            // Otherwise the copy is made with only the new report passed in.
            if (copy$default == null) {
                ReportOptions reportOptions3 = this.options;
                if (reportOptions3 == null) {
                    i1_2.m0("options");
                    throw null;
                }
                copy$default = ReportOptions.copy$default(reportOptions3, reportType, null, null, null, null, 30);
            }
            androidx.lifecycle.MutableLiveData rangesData = this.rangesLiveData;
            // The range list is set on every selection, which restores the full list after leaving
            // a report that limits it.
            if (limitTimeRangesTo != null) {
                rangesData.setValue(limitTimeRangesTo);
            } else {
                rangesData.setValue(list);
            }
            // The caller's transformer runs after the range adjustment, so it can override the
            // time range or any other field.
            if (optionsTransformer != null) {
                copy$default = (ReportOptions) optionsTransformer.transform(copy$default);
            }
            setOptions$default(this, copy$default, false, 6);
        }
    }

    public static void setOptions$default(ReportsViewModel reportsViewModel, ReportOptions reportOptions, boolean force, int mask) {
        // Bit 2 sets push and bit 4 forces force to false. With mask 6, as both callers here pass,
        // the options are pushed and never forced.
        boolean push = (mask & 2) != 0;
        if ((mask & 4) != 0) {
            force = false;
        }
        ReportOptions reportOptions2 = reportsViewModel.options;
        if (reportOptions2 == null) {
            i1_2.m0("options");
            throw null;
        }
        // Options are stored, pushed and published only when i1_2.h is false for the new and
        // current options, or when force is true.
        if (!i1_2.h(reportOptions, reportOptions2) || force) {
            reportsViewModel.options = reportOptions;
            // The push happens before publishing, so observers of optionsLiveData already find the
            // new entry on the back stack.
            if (push) {
                Stack backStack = reportsViewModel.backStack;
                backStack.push(reportOptions);
                Logger.debug("--- Pushing options, backstack is [%s]", BackstackHelper.buildBackstackLabel(backStack, reportsViewModel.getApplication()));
            }
            reportsViewModel.optionsLiveData.setValue(reportOptions);
        }
    }
}
