/*
 * Maps each revenue source's name to its shared instance, built once when the class loads, so
 * looking up GooglePlayRevenue or AdMobRevenue returns GOOGLE_PLAY or ADMOB.
 */
package app.reports.revenue;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import java.util.Map;

public abstract class MetricRegistry {
    public static final Map sourcesByName;
    static {
        Pair[] pairs = new Pair[2];
        Metric2 source1 = MetricKind.GOOGLE_PLAY;
        pairs[0] = new Pair(source1.name, source1);
        Metric2 source2 = MetricType.ADMOB;
        pairs[1] = new Pair(source2.name, source2);
        sourcesByName = MapsKt.mapOf(pairs);
    }
}
