package app.reports.charts;

import java.util.Map;
import java.util.Set;

import cache.MemoryCache;
import app.filter.AppFilter;
import app.filter.CountryFilter;
import collections.CollectionHelpers;

/**
 * Report cache, sized to an eighth of the maximum heap in kilobytes.
 */
public abstract class ReportsCache {
    /**
     * In kilobytes. For example, a 256 MiB maximum heap gives 268435456 / 1024 / 8 = 32768.
     */
    public static final int maxCacheSize = (int) ((Runtime.getRuntime().maxMemory() / 1024) / 8);
    public static final MemoryCache cache = new MemoryCache(maxCacheSize, 1);

    /**
     * Builds a string key from the time range, metrics and filters of the given options.
     */
    public static String optionsKey(ReportOptions reportOptions) {
        String metricsPart = CollectionHelpers.joinToString((Iterable) reportOptions.metrics, null, null, null, SelectorLambda.IDENTITY_SEVENTH, 31);
        String countriesPart = null;
        CountryFilter appFilter = reportOptions.countryFilter;
        Map map;
        Set set;
        String appsPart;
        if (appFilter != null && (map = appFilter.countries) != null && (set = map.keySet()) != null) {
            appsPart = CollectionHelpers.joinToString((Iterable) set, null, null, null, SelectorLambda.IDENTITY_EIGHTH, 31);
        } else {
            appsPart = null;
        }
        AppFilter countryFilter = reportOptions.appFilter;
        if (countryFilter != null) {
            Set countries = countryFilter.countries;
            if (countries != null) {
                countriesPart = CollectionHelpers.joinToString((Iterable) countries, null, null, null, SelectorLambda.IDENTITY_NINTH, 31);
            }
        }
        // The report type is not part of the key, so options that differ only in report type share
        // an entry. A missing filter gives "null", while an empty one gives an empty part. The set
        // iteration order shapes the key.
        return reportOptions.timeRange + "/" + metricsPart + "/" + appsPart + "/" + countriesPart + "/";
    }

    /**
     * Drops every cached report, as when the system asks the app to free memory.
     */
    public static void clear() {
        cache.evictAll();
    }
}
