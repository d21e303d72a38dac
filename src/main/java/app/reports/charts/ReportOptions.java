/*
 * Immutable, parcelable set of choices for one report: the report, its time range, the chosen
 * metrics and optional app and country filters. Instances compare by value, are copied with
 * selective overrides through copy$default, render a display string using the report's localized
 * name, and flatten into a Parcel in a fixed field order that the reading side has to follow.
 */
package app.reports.charts;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.Rg;
import com.google.android.gms.internal.play_billing.i1_2;

import app.filter.AppFilter;
import app.filter.CountryFilter;
import app.filter.MultiTypeCreator;

import b4.q_2;

import java.util.Iterator;
import java.util.Set;

import net.garvotec.android.apps.myandroidearnings.data.reports.options.TimeRange;

public final class ReportOptions implements Parcelable {

    public static final Parcelable.Creator<ReportOptions> CREATOR = new MultiTypeCreator(2);

    public final ReportType report;
    public final TimeRange timeRange;
    /**
     * Raw Set whose elements writeToParcel casts to Parcelable, so every element has to be
     * Parcelable or parceling fails.
     */
    public final Set metrics;
    /**
     * Both filters may be null; equals, hashCode and writeToParcel each handle that case.
     */
    public final AppFilter appFilter;
    public final CountryFilter countryFilter;

    public ReportOptions(ReportType report, TimeRange timeRange, Set metrics, AppFilter appFilter, CountryFilter countryFilter) {
        i1_2.q(report, "report");
        i1_2.q(timeRange, "timeRange");
        i1_2.q(metrics, "metrics");
        this.report = report;
        this.timeRange = timeRange;
        this.metrics = metrics;
        this.appFilter = appFilter;
        this.countryFilter = countryFilter;
    }

    /**
     * Each set bit of i keeps the existing field instead of the passed argument: 1 report, 2
     * timeRange, 4 metrics, 8 appFilter, 16 countryFilter. For example, i = 6 keeps timeRange and
     * metrics but takes report and both filters from the arguments.
     */
    public static ReportOptions copy$default(ReportOptions reportOptions, ReportType reportType, TimeRange timeRange, Set set, AppFilter appFilter, CountryFilter countryFilter, int i) {
        if ((i & 1) != 0) {
            reportType = reportOptions.report;
        }
        if ((i & 2) != 0) {
            timeRange = reportOptions.timeRange;
        }
        if ((i & 4) != 0) {
            set = reportOptions.metrics;
        }
        if ((i & 8) != 0) {
            appFilter = reportOptions.appFilter;
        }
        if ((i & 16) != 0) {
            countryFilter = reportOptions.countryFilter;
        }
        i1_2.q(reportType, "report");
        i1_2.q(timeRange, "timeRange");
        i1_2.q(set, "metrics");
        return new ReportOptions(reportType, timeRange, set, appFilter, countryFilter);
    }

    public String toDisplayString(Context context) {
        i1_2.q(context, "context");
        // report.reportName is a string resource id resolved here, so the text follows the device
        // locale.
        final String localizedReportName = context.getString(report.reportName);
        // Only the report, time range and metrics appear; the filters are left out of the display
        // string.
        return Rg.q("[report=", localizedReportName, ", timeframe=").append(
                timeRange).append(", metrics=").append(
                q_2.d0(metrics, null, null, null, SelectorLambda.IDENTITY_THIRD, 31)).append(
                "]").toString();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReportOptions)) {
            return false;
        }
        ReportOptions reportOptions = (ReportOptions) other;
        if (!i1_2.h(this.report, reportOptions.report) || this.timeRange != reportOptions.timeRange || !i1_2.h(this.metrics, reportOptions.metrics) || !i1_2.h(this.appFilter, reportOptions.appFilter) || !i1_2.h(this.countryFilter, reportOptions.countryFilter)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Fields are chained with a factor of 31 in declaration order, and a null filter
        // contributes 0.
        int iHashCode = (((((this.report.hashCode() * 31) + this.timeRange.hashCode()) * 31) + this.metrics.hashCode()) * 31) + 0;
        AppFilter appFilter = this.appFilter;
        int iHashCode2 = (iHashCode + (appFilter == null ? 0 : appFilter.hashCode())) * 31;
        CountryFilter countryFilter = this.countryFilter;
        return iHashCode2 + (countryFilter != null ? countryFilter.hashCode() : 0);
    }

    public String toString() {
        return "Options(report=" + this.report + ", timeRange=" + this.timeRange + ", metrics=" + this.metrics + ", appFilter=" + this.appFilter + ", countryFilter=" + this.countryFilter + ")";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        i1_2.q(out, "out");
        // The order written here is the wire format: report, time range name, metric count and
        // elements, then each filter behind a presence flag.
        this.report.writeToParcel(out, flags);
        out.writeString(this.timeRange.name());
        Set set = this.metrics;
        out.writeInt(set.size());
        Iterator it = ((Set) set).iterator();
        while (it.hasNext()) {
            out.writeParcelable((Parcelable) it.next(), flags);
        }
        AppFilter appFilter = this.appFilter;
        // A 0 flag stands for a null filter, so nothing follows it; no app filter but a country
        // filter writes 0, then 1 and the country filter's own fields.
        if (appFilter == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            appFilter.writeToParcel(out, flags);
        }
        CountryFilter countryFilter = this.countryFilter;
        if (countryFilter == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            countryFilter.writeToParcel(out, flags);
        }
    }

}
