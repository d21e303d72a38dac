package app.report;

import app.format.StringFormat;

import app.preview.PreviewTextBinder;

import app.config.AppEditLaunchConfig;

import app.types.TransactionTypeCompanion;

import model.AdNetwork;
import model.ProductType;
import model.TransactionType;

import app.core.Pair;

import app.billing2.GoogleAccountAuthorizer;
import app.billing3.Application;
import app.billing3.Product;
import app.billing3.Record;
import app.ui.actions.StringUtils;

import com.google.android.gms.internal.ads.Rg;
import com.google.android.gms.internal.play_billing.i1_2;

import app.util.Joiner;

import app.entries.EntryWriter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import net.garvotec.android.apps.myandroidearnings.data.parsers.RawDataStorage;

import app.util.Logger;

/**
 * Parses one report row into stored entries; kind 0 reads the earnings-report layout and every
 * other kind reads the estimated-sales layout.
 */
public final class ReportRowParser extends GoogleAccountAuthorizer {
    public final int kind;

    public ReportRowParser(final int kind) {
        this.kind = kind;
    }

    @Override
    public final void parseRow(final RawDataStorage rawDataStorage, final Map row, final String fileName, final String linkToFile,
            final String merchantCurrencyFromConfiguration, final long cutoffTime) {
        switch (kind) {
        default:
            i1_2.q(rawDataStorage, "rawDataStorage");
            i1_2.q(row, "row");
            i1_2.q(fileName, "fileName");
            i1_2.q(linkToFile, "linkToFile");
            i1_2.q(merchantCurrencyFromConfiguration, "merchantCurrencyFromConfiguration");
            // Estimated-sales layout: the "Product Type" text has to equal a category's typeName
            // exactly, or the row throws after the loop.
            final String productId = PreviewTextBinder.getString("Product ID", row);
            final AppEditLaunchConfig companion = ProductType.Companion;
            final String productType = PreviewTextBinder.getString("Product Type", row);
            companion.getClass();
            final ProductType[] values = ProductType.values();
            final int length = values.length;
            for (int i = 0; i < length; i++) {
                final ProductType category = values[i];
                if (i1_2.h(category.typeName, productType)) {
                    final String productTitle = PreviewTextBinder.getString("Product Title", row);
                    final Product product = new Product(0L, productId, productTitle, (String) row.get("SKU ID"), category);
                    // The sale time is read in seconds and turned into milliseconds, so
                    // 1,700,000,000 becomes 1,700,000,000,000.
                    final long saleTime = PreviewTextBinder.getLong(row) * 1000L;
                    final Application appInfo = new Application(productId, category.getAppName(productTitle), saleTime, AdNetwork.ESTIMATED_SALES_REPORT);
                    final String currencyOfSale = PreviewTextBinder.getString("Currency of Sale", row);
                    final Double conversionRate = GoogleAccountAuthorizer.getConversionRate(currencyOfSale, merchantCurrencyFromConfiguration);
                    // Rows in a currency with no known rate are logged and skipped without
                    // throwing, so the caller still counts them.
                    if (conversionRate != null) {
                        final double d = conversionRate;
                        final double taxes = PreviewTextBinder.getDouble("Taxes Collected", row);
                        // Any "Financial Status" other than "Charged" is treated as a refund,
                        // which flips the sign of every amount written.
                        final boolean charged = i1_2.h(PreviewTextBinder.getString("Financial Status", row), "Charged");
                        final double itemPrice = PreviewTextBinder.getDouble("Item Price", row);
                        // The fee is 15% of the item price for sales after a set cutoff time, 30% otherwise
                        final double fee = ((cutoffTime != 0 && saleTime > cutoffTime) ? 0.15d : 0.3d) * itemPrice;
                        final TransactionType transactionType = charged ? TransactionType.CHARGE : TransactionType.CHARGE_REFUND;
                        // A charge stores +price, a -fee and a -tax; a refund stores the same
                        // three with the signs reversed.
                        EntryWriter.write(rawDataStorage, row, product, transactionType, charged ? itemPrice : -itemPrice, d, merchantCurrencyFromConfiguration, fileName, appInfo);
                        final TransactionType transactionType2 = charged ? TransactionType.GOOGLE_FEE : TransactionType.GOOGLE_FEE_REFUND;
                        EntryWriter.write(rawDataStorage, row, product, transactionType2, charged ? -fee : fee, d, merchantCurrencyFromConfiguration, fileName, appInfo);
                        // A tax entry is written only when taxes are not zero; price and fee
                        // entries are always written.
                        if (taxes != 0.0d) {
                            EntryWriter.write(rawDataStorage, row, product, charged ? TransactionType.TAX : TransactionType.TAX_REFUND, charged ? -taxes : taxes, d, merchantCurrencyFromConfiguration, fileName, appInfo);
                        }
                    } else {
                        Logger.info(Rg.o("Row with currency ", currencyOfSale, " ignored as we don't have exchange rate"));
                    }
                    // Only the first category with a matching typeName is used.
                    return;
                }
            }
            throw new UnsupportedOperationException(StringFormat.concat("Unable to convert ", productType, " to ", ProductType.class.getName()));
        case 0:
            i1_2.q(rawDataStorage, "rawDataStorage");
            i1_2.q(row, "row");
            i1_2.q(fileName, "fileName");
            i1_2.q(linkToFile, "linkToFile");
            i1_2.q(merchantCurrencyFromConfiguration, "merchantCurrencyFromConfiguration");
            final String description = PreviewTextBinder.getString("Description", row);
            // Earnings layout: rows with a blank "Description" are logged and skipped without
            // throwing.
            if (!StringUtils.isBlank(description)) {
                final AppEditLaunchConfig companion2 = ProductType.Companion;
                final String rawProductType = (String) row.get("Product Type");
                if (rawProductType != null) {
                    final String trimmedProductType = StringUtils.trim(rawProductType).toString();
                    if (trimmedProductType != null) {
                        // "Product Type" here is a number matched against category codes. Text
                        // that is not a number throws NumberFormatException out of parseRow.
                        final int productCode = Integer.parseInt(trimmedProductType);
                        companion2.getClass();
                        final ProductType[] values2 = ProductType.values();
                        final int length2 = values2.length;
                        for (int j = 0; j < length2; j++) {
                            final ProductType category2 = values2[j];
                            if (category2.code == productCode) {
                                final String itemTitle = PreviewTextBinder.getString("Product Title", row);
                                final String appName = category2.getAppName(itemTitle);
                                final String itemId = PreviewTextBinder.getString("Product id", row);
                                final String merchantCurrency = PreviewTextBinder.getString("Merchant Currency", row);
                                final double currencyConversionRate = PreviewTextBinder.getDouble("Currency Conversion Rate", row);
                                final String buyerCurrency = PreviewTextBinder.getString("Buyer Currency", row);
                                final String rawDate = (String) row.get("Transaction Date");
                                final String transactionDate = (rawDate != null) ? StringUtils.trim(rawDate).toString() : null;
                                final String rawTime = (String) row.get("Transaction Time");
                                final String transactionTime = (rawTime != null) ? StringUtils.trim(rawTime).toString() : null;
                                if (transactionDate != null && transactionTime != null) {
                                    // Date and time are joined with a space and parsed as one
                                    // US-locale string with a time zone name, e.g. "Jan 5, 2020
                                    // 01:02:03 PM PST".
                                    final DateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy hh:mm:ss a zzz", Locale.US);
                                    final String dateTime = Joiner.join(transactionDate, " ", transactionTime);
                                    long time;
                                    try {
                                        final Date parsedDate = dateFormat.parse(dateTime);
                                        if (parsedDate == null) {
                                            throw new IllegalArgumentException("Required value was null.".toString());
                                        }
                                        time = parsedDate.getTime();
                                    } catch (final Throwable cause) {
                                        throw new UnsupportedOperationException(Rg.o("Unable to parse date `", dateTime, "`"), cause);
                                    }
                                    final Product product2 = new Product(0L, itemId, category2.getProductTitle(itemTitle), (String) row.get("Sku Id"), category2);
                                    final double merchantAmount = PreviewTextBinder.getDouble("Amount (Merchant Currency)", row);
                                    Pair pair;
                                    // When the row's merchant currency matches the configured one,
                                    // the amount is used as it stands, together with the row's own
                                    // conversion rate.
                                    if (i1_2.h(merchantCurrencyFromConfiguration, merchantCurrency)) {
                                        pair = new Pair(merchantAmount, currencyConversionRate);
                                    } else {
                                        // Otherwise the amount is scaled by the rate between the
                                        // two merchant currencies, and the rate is replaced by the
                                        // configured-to-buyer rate; a missing rate throws.
                                        final Number conversionRate2 = GoogleAccountAuthorizer.getConversionRate(merchantCurrencyFromConfiguration, merchantCurrency);
                                        if (conversionRate2 == null) {
                                            throw new IllegalArgumentException(StringFormat.concat("Unable to get conversion rate from ", merchantCurrencyFromConfiguration, " to ", merchantCurrency).toString());
                                        }
                                        final double merchantRate = conversionRate2.doubleValue();
                                        final Number conversionRate3 = GoogleAccountAuthorizer.getConversionRate(merchantCurrencyFromConfiguration, buyerCurrency);
                                        if (conversionRate3 == null) {
                                            throw new IllegalArgumentException(StringFormat.concat("Unable to get conversion rate from ", buyerCurrency, " to ", merchantCurrencyFromConfiguration).toString());
                                        }
                                        pair = new Pair(merchantRate * merchantAmount, conversionRate3.doubleValue());
                                    }
                                    final double amount = ((Number) pair.first).doubleValue();
                                    final double rate = ((Number) pair.second).doubleValue();
                                    final TransactionTypeCompanion companion3 = TransactionType.Companion;
                                    final String transactionTypeName = PreviewTextBinder.getString("Transaction Type", row);
                                    companion3.getClass();
                                    final TransactionType[] values3 = TransactionType.values();
                                    final int length3 = values3.length;
                                    TransactionType transactionType3 = null;
                                    for (int k = 0; k < length3; k++) {
                                        // The row's "Transaction Type" is matched exactly against
                                        // each type's label; no match throws.
                                        if (i1_2.h(values3[k].label, transactionTypeName)) {
                                            transactionType3 = values3[k];
                                            break;
                                        }
                                    }
                                    if (transactionType3 == null) {
                                        throw new IllegalArgumentException(StringFormat.concat("Unable to convert ", transactionTypeName, " to ", TransactionType.class.getName()).toString());
                                    }
                                    // The record keeps the buyer amount unconverted beside the
                                    // converted merchant amount and rate.
                                    rawDataStorage.store(new Record(0L, description, transactionType3, time, 0L, PreviewTextBinder.getString("Buyer Country", row), buyerCurrency, PreviewTextBinder.getDouble("Amount (Buyer Currency)", row), merchantCurrencyFromConfiguration, amount, rate, AdNetwork.EARNINGS_REPORT, fileName), product2, new Application(itemId, appName, time, AdNetwork.EARNINGS_REPORT));
                                    return;
                                }
                                throw new UnsupportedOperationException("`Transaction Date` and `Transaction Time` is required, map is " + row);
                            }
                        }
                        throw new UnsupportedOperationException("Unable to convert " + productCode + " to " + ProductType.class.getName());
                    }
                }
                throw new UnsupportedOperationException("`Product Type` is required, map is " + row);
            }
            Logger.info("Row without order id: " + row + ". Ignored");
        }
    }
}
