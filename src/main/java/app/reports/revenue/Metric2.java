/*
 * Base for a named and labelled revenue source that is Parcelable and loads its data through
 * fetch, given a time range, a country filter and an app filter.
 */
package app.reports.revenue;

import android.os.Parcelable;

import com.google.android.gms.internal.play_billing.i1_2;

import concurrency.Dispatchers;

import kotlin.coroutines.Continuation;

import app.filter.AppFilter;
import app.filter.CountryFilter;

import net.garvotec.android.apps.myandroidearnings.data.reports.options.TimeRange;


public abstract class Metric2 implements Parcelable {
    public final String name;
    public final String label;

    public Metric2(String name, String label) {
        this.name = name;
        this.label = label;
    }

    /**
     * metric.getClass() makes a null metric throw a NullPointerException first; the metric and
     * range then go into a new SalesSumCoroutine, passed with Dispatchers.IO and the caller's
     * continuation to i1_2.r0.
     */
    public static Object queryRevenue(Metric2 metric, TimeRange range, Continuation completion) {
        metric.getClass();
        return i1_2.r0(completion, Dispatchers.IO, new SalesSumCoroutine(metric, range, null, null, null));
    }

    abstract public Object fetch(TimeRange timeRange, CountryFilter countryFilter, AppFilter appFilter, Continuation cont);
}
