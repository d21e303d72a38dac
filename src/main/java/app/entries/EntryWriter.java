package app.entries;

import app.billing3.Application;
import app.billing3.Product;
import app.billing3.Record;
import app.preview.PreviewTextBinder;
import java.util.Map;
import model.AdNetwork;
import model.TransactionType;
import net.garvotec.android.apps.myandroidearnings.data.parsers.RawDataStorage;

/**
 * Stores one amount of an estimated sales row: the amount in the currency of sale, and converted at
 * the given rate into the merchant currency.
 */
public final class EntryWriter {
    private EntryWriter() {
    }

    public static void write(RawDataStorage storage, Map row, Product product, TransactionType transactionType, double amount,
            double rate, String merchantCurrency, String fileName, Application appInfo) {
        // The value of getLong is taken as seconds and stored in ms, times 1000. The converted
        // amount is amount times rate: 2.00 at a rate of 0.9 gives 1.80.
        Record record = new Record(0L, PreviewTextBinder.getString("Order Number", row), transactionType,
                PreviewTextBinder.getLong(row) * 1000L, 0L, PreviewTextBinder.getString("Country of Buyer", row),
                PreviewTextBinder.getString("Currency of Sale", row), amount, merchantCurrency, amount * rate, rate,
                AdNetwork.ESTIMATED_SALES_REPORT, fileName);
        storage.store(record, product, appInfo);
    }
}
