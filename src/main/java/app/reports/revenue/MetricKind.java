/*
 * Google Play revenue source with one shared GOOGLE_PLAY instance. Its fetch builds a
 * GooglePlayReportQuery from the caller's range and filters and passes it with Dispatchers.IO and
 * the continuation to i1_2.r0. Parceling writes only the int 1, so the name and label are not
 * stored in the parcel.
 */
package app.reports.revenue;

import android.os.Parcel;

import com.google.android.gms.internal.play_billing.i1_2;

import concurrency.Dispatchers;

import kotlin.coroutines.Continuation;

import app.filter.AppFilter;
import app.filter.CountryFilter;

import net.garvotec.android.apps.myandroidearnings.data.reports.options.TimeRange;

import parcel.ParcelCreator;

public final class MetricKind extends Metric2 {

    public static final MetricKind GOOGLE_PLAY = new MetricKind("GooglePlayRevenue", "GPlay");

    /**
     * CREATOR is a ParcelCreator built with its own constant, distinct from the one MetricType
     * uses.
     */
    public static final Creator<MetricKind> CREATOR = new ParcelCreator(29);

    @Override
    public Object fetch(TimeRange timeRange, CountryFilter source, AppFilter filter, Continuation cont) {
        // The query is built here with a null continuation.
        return i1_2.r0(cont, Dispatchers.IO, new GooglePlayReportQuery(timeRange, source, filter, null));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        i1_2.q(out, "out");
        out.writeInt(1);
    }

    public MetricKind(String name, String label) {
        super(name, label);
    }
}
