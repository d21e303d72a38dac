/*
 * Holds the report shown first, which is the revenue-by-app fragment keyed by its canonical class
 * name. It also turns a stack of report options into one label by joining the display string of
 * each entry.
 */
package app.reports.charts;

import android.app.Application;

import app.revenue.RevenueByAppFragment;

import com.google.android.gms.internal.play_billing.i1_2;

import java.util.Stack;

import app.function.Transformer;
import collections.CollectionHelpers;

/**
 * Default report type and back stack labelling.
 */
public abstract class BackstackHelper {
    /**
     * Default {@link ReportType}, listed first among the reports.
     */
    public static final ReportType defaultReportDescriptor;

    static {
        String canonicalName = RevenueByAppFragment.class.getCanonicalName();
        i1_2.n(canonicalName);
        defaultReportDescriptor = new ReportType(2131296823, 2131951674, canonicalName, false, null);
    }

    public static String buildBackstackLabel(Stack<ReportOptions> stack, Application application) {
        // Each entry is rendered with toDisplayString for the given application, in the Stack's
        // iteration order, which runs from the bottom entry to the top one.
        return CollectionHelpers.joinToString(stack, null, null, null, (Transformer) options -> ((ReportOptions) options).toDisplayString(application), 31);
    }
}
