/*
 * Keeps the dashboard's fixed catalogue of nine summary widgets, publishes through visibleWidgets
 * the ones to show for the current paid and consent status, and starts loading widget data. The
 * constructor builds the catalogue, creates the LiveData holders, then calls updateWidgets(TRUE)
 * and refresh(), so every field must be assigned before those two calls. updateWidgets is called
 * again later with new paid status values, for example by the fragment's paid-status handler, and
 * may fire refreshChannel as an event.
 */
package app.dashboard.widgets;

import app.ui.views.ViewFinder;

import kotlin.Unit;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.ui.events.SingleLiveEvent;

import kotlin.collections.CollectionsKt;
import com.google.android.gms.internal.play_billing.i1_2;

import app.consent.ConsentManager;

import app.reports.revenue.Metric2;
import app.reports.revenue.MetricKind;
import app.reports.revenue.MetricType;

import earnings.ComplexInfoWidget;
import earnings.WidgetHolder;

import app.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.garvotec.android.apps.myandroidearnings.R;
import net.garvotec.android.apps.myandroidearnings.data.reports.options.TimeRange;

public final class DashboardViewModel extends AndroidViewModel {

    /**
     * Thirty minutes in milliseconds, 1,800,000.
     */
    public static final long REFRESH_INTERVAL = TimeUnit.MINUTES.toMillis(30L);

    /**
     * Catalogue order is display order, because updateWidgets filters it without reordering.
     */
    public final List widgetConfigurations;

    public final MutableLiveData<List<WidgetHolder>> visibleWidgets;

    public final MutableLiveData<WidgetsData> summaryWidgetData;

    public final SingleLiveEvent refreshChannel;

    public DashboardViewModel(Application application) {
        super(application);
        i1_2.q(application, "application");
        MetricKind primaryMetric = MetricKind.GOOGLE_PLAY;
        MetricType secondaryMetric = MetricType.ADMOB;
        // Every widget sums the same two metrics; today, yesterday and last year pass no
        // comparison range and the value 48, while the other six pass a comparison TimeRange and
        // 32.
        ComplexInfoWidget complexInfoWidget = new ComplexInfoWidget("TODAY_ALL", R.string.fragment_dashboard_widget_today, TimeRange.TODAY, CollectionsKt.listOf(new Metric2[]{primaryMetric, secondaryMetric}), null, 48);

        ComplexInfoWidget complexInfoWidget2 = new ComplexInfoWidget("YESTERDAY_ALL", R.string.fragment_dashboard_widget_yesterday, TimeRange.YESTERDAY, CollectionsKt.listOf(new Metric2[]{primaryMetric, secondaryMetric}), null, 48);

        TimeRange timeRange = TimeRange.THIS_WEEK;
        TimeRange timeRange2 = TimeRange.THE_SAME_PERIOD_OF_LAST_WEEK;
        List metrics = CollectionsKt.listOf(new Metric2[]{primaryMetric, secondaryMetric});
        // Shared by the six widgets that have a comparison range.
        int i = 32;
        ComplexInfoWidget complexInfoWidget3 = new ComplexInfoWidget("THIS_WEEK_ALL", R.string.fragment_dashboard_widget_this_week, timeRange, metrics, timeRange2, i);

        TimeRange timeRange3 = TimeRange.LAST_SEVEN_DAYS;
        TimeRange timeRange4 = TimeRange.PRE_LAST_SEVEN_DAYS;
        ComplexInfoWidget complexInfoWidget4 = new ComplexInfoWidget("LAST_7_DAYS_ALL", R.string.fragment_dashboard_widget_last_seven_days, timeRange3, CollectionsKt.listOf(new Metric2[]{primaryMetric, secondaryMetric}), timeRange4, i);

        TimeRange timeRange5 = TimeRange.LAST_30_DAYS;
        TimeRange timeRange6 = TimeRange.PRE_LAST_THIRTY_DAYS;
        ComplexInfoWidget complexInfoWidget5 = new ComplexInfoWidget("LAST_30_DAYS_ALL", R.string.fragment_dashboard_widget_last_thirty_days, timeRange5, CollectionsKt.listOf(new Metric2[]{primaryMetric, secondaryMetric}), timeRange6, i);

        TimeRange timeRange7 = TimeRange.THIS_MONTH;
        TimeRange timeRange8 = TimeRange.THE_SAME_DAY_OF_LAST_MONTH;
        ComplexInfoWidget complexInfoWidget6 = new ComplexInfoWidget("THIS_MONTH_ALL", R.string.fragment_dashboard_widget_this_month, timeRange7, CollectionsKt.listOf(new Metric2[]{primaryMetric, secondaryMetric}), timeRange8, i);

        TimeRange timeRange9 = TimeRange.LAST_MONTH;
        TimeRange timeRange10 = TimeRange.PRE_LAST_MONTH;
        ComplexInfoWidget complexInfoWidget7 = new ComplexInfoWidget("LAST_MONTH_ALL", R.string.fragment_dashboard_widget_last_month, timeRange9, CollectionsKt.listOf(new Metric2[]{primaryMetric, secondaryMetric}), timeRange10, i);

        TimeRange timeRange11 = TimeRange.THIS_YEAR;
        TimeRange timeRange12 = TimeRange.THE_SAME_DAY_OF_PREVIOUS_YEAR;
        List metrics2 = CollectionsKt.listOf(new Metric2[]{primaryMetric, secondaryMetric});

        this.widgetConfigurations = CollectionsKt.listOf(new ComplexInfoWidget[]{
                complexInfoWidget,
                complexInfoWidget2,
                complexInfoWidget3,
                complexInfoWidget4,
                complexInfoWidget5,
                complexInfoWidget6,
                complexInfoWidget7,
                new ComplexInfoWidget("THIS_YEAR_ALL", R.string.fragment_dashboard_widget_this_year, timeRange11, metrics2, timeRange12, i),
                new ComplexInfoWidget("LAST_YEAR_ALL", R.string.fragment_dashboard_widget_last_year, TimeRange.LAST_YEAR, CollectionsKt.listOf(new Metric2[]{primaryMetric, secondaryMetric}), null, 48)
        });

        this.visibleWidgets = new MutableLiveData();
        this.summaryWidgetData = new MutableLiveData();
        this.refreshChannel = new SingleLiveEvent();

        // TRUE is the starting paid status, published before refresh starts the first data load.
        updateWidgets(Boolean.TRUE);
        refresh();
    }

    /**
     * Traced from the filter condition: a widget with isHiddenInPaidVersion false is kept in every
     * case, while a hidden one is kept only when consent status is known and h(bool, FALSE) holds.
     * With consent unknown, the paid status has no effect on which widgets are kept; it only
     * decides whether refreshChannel fires.
     */
    public final void updateWidgets(Boolean bool) {

        Object[] objArr = new Object[2];
        objArr[0] = bool;
        Application application = getApplication();
        boolean consentKnown = ConsentManager.instance.hasConsentStatus(application);
        objArr[1] = Boolean.valueOf(consentKnown);
        Logger.debug("paid status is %b, isConsentKnown=%b", objArr);
        // refreshChannel fires only when consent status is unknown and h(bool, TRUE) does not
        // hold.
        if (!i1_2.h(bool, Boolean.TRUE) && !consentKnown) {
            this.refreshChannel.setValue(Unit.INSTANCE);
        }
        Iterable<ComplexInfoWidget> iterable = (Iterable) this.widgetConfigurations;
        ArrayList arrayList = new ArrayList();
        for (ComplexInfoWidget complexInfoWidget : iterable) {
            if (((consentKnown && (i1_2.h(bool, Boolean.FALSE) || !complexInfoWidget.isHiddenInPaidVersion)) || (!consentKnown && !complexInfoWidget.isHiddenInPaidVersion)) != false) {
                arrayList.add(complexInfoWidget);
            }
        }
        Logger.debug("Paid status changed to %b, returning %d widgets", bool, Integer.valueOf(arrayList.size()));
        // setValue is LiveData's main-thread setter, so this method, and the constructor that
        // calls it, must run on the main thread.
        this.visibleWidgets.setValue(arrayList);
    }

    public final void refresh() {
        // Each call hands the viewModelScope result and the widgetDataLoader(this) loader to R;
        // nothing here checks whether an earlier call is still at work.
        i1_2.R(ViewFinder.viewModelScope(this), null, WidgetRefreshLauncherKt.widgetDataLoader(this), 3);
    }
}
