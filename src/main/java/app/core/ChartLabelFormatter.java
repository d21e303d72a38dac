package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateUtils;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Map;

import app.billing3.Product;
import app.filter.CountryFilter;

/**
 * Filter checks of the report queries, and the formatting of amounts, times and sizes shown.
 */
public final class ChartLabelFormatter {
    private ChartLabelFormatter() {
    }

    /** An empty or missing apps selection keeps every product; otherwise its app must be chosen. */
    public static boolean matchesProduct(CountryFilter selectedApps, Product product) {
        Map map = (selectedApps != null) ? selectedApps.countries : null;
        // Keys are app ids, values their names; only the key is matched.
        return map == null || map.isEmpty() || map.containsKey(product.packageId);
    }

    /** Pixels as dp of the device's screen, rounded. */
    public static int pxToDp(int px) {
        // This uses the system's density, not a context's. For example, 300 px at density 2.0
        // gives 150 dp.
        return Math.round(px / Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * An amount with two decimals in the user's locale: with the currency's symbol (e.g. "€12.50")
     * if withSymbol, else followed by the currency code (e.g. "12.50 EUR"); without a currency, the
     * number alone.
     */
    public static String formatAmount(Context context, double amount, String currencyCode, boolean withSymbol) {
        // The first of the user's locales is used; getLocales needs API 24.
        java.util.Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        Currency currency = null;
        try {
            currency = currencyCode != null ? Currency.getInstance(currencyCode) : null;
        } catch (IllegalArgumentException unknownCode) {
            // not an ISO 4217 code, e.g. the "--" of a row with no data: shown as given
        }
        // The currency form is used only for a known currency; an unknown code is never formatted
        // as currency.
        NumberFormat format = withSymbol && currency != null ? NumberFormat.getCurrencyInstance(locale) : NumberFormat.getNumberInstance(locale);
        format.setMinimumFractionDigits(2);
        format.setMaximumFractionDigits(2);
        if (withSymbol && currency != null) {
            format.setCurrency(currency);
            return format.format(amount);
        }
        String number = format.format(amount);
        return currencyCode == null || currencyCode.isEmpty() ? number : number + " " + currencyCode;
    }

    /** Date and time of a moment (ms since the epoch) in the user's format. */
    public static String formatTimestamp(Context context, long timestamp) {
        return DateUtils.formatDateTime(context, timestamp, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
    }

    /** A failed call told for the user: the HTTP status of an HTTP error, else the error's message. */
    public static String describeError(Throwable error) {
        if (error instanceof retrofit2.HttpException) {
            retrofit2.HttpException httpError = (retrofit2.HttpException) error;
            // message() is the reason phrase, e.g. "HTTP 404 Not Found".
            return "HTTP " + httpError.code() + " " + httpError.message();
        }
        String message = error.getMessage();
        // A null message falls back to the class's simple name, so the result is never null.
        return message != null ? message : error.getClass().getSimpleName();
    }
}
