package app.core;

import java.util.Map;

import app.billing3.Product;
import app.filter.CountryFilter;

/**
 * Filter checks of the report queries.
 */
public final class ChartLabelFormatter {
    private ChartLabelFormatter() {
    }

    /** An empty or missing apps selection keeps every product; otherwise its app must be chosen. */
    public static boolean matchesProduct(CountryFilter selectedApps, Product product) {
        Map map = (selectedApps != null) ? selectedApps.countries : null;
        return map == null || map.isEmpty() || map.containsKey(product.packageId);
    }
}
