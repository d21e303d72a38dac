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

    /** A failed call told for the user: the HTTP status of an HTTP error, else the error's message. */
    public static String describeError(Throwable error) {
        if (error instanceof retrofit2.HttpException) {
            retrofit2.HttpException httpError = (retrofit2.HttpException) error;
            return "HTTP " + httpError.code() + " " + httpError.message();
        }
        String message = error.getMessage();
        return message != null ? message : error.getClass().getSimpleName();
    }
}
