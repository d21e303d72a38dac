package earnings;

import java.util.Iterator;

import m4.t_2;
import m4.w_2;

import net.garvotec.android.apps.myandroidearnings.data.reports.options.TimeRange;

import launch.AppEditLaunchConfig;

import e4.e_2;

import g4.c_2;

/**
 * Suspension state for fetch; the fields hold locals saved across resumptions.
 */
public final class ComplexFetchContinuation extends c_2 {
    public t_2 fetcher;
    public TimeRange timeFrame;
    public Object lastValue;
    public Iterator iterator;
    public w_2 source;
    public int label;
    public final AppEditLaunchConfig owner;

    public ComplexFetchContinuation(AppEditLaunchConfig appEditLaunchConfig, e_2 continuation) {
        super(continuation);
        this.owner = appEditLaunchConfig;
    }

    @Override
    public final Object n(Object obj) {
        this.lastValue = obj;
        // The sign bit flags a resumption, so fetch continues from the saved label with its null
        // arguments unused.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(null, null, this);
    }
}
