/*
 * Coroutine body that loads Google Play transaction records for a time range, joins each with its
 * product, and folds those passing the product and country filters into one Earnings per order id,
 * returned sorted. create and merge follow the same pattern as in the AdMob query: merge builds a
 * fresh instance bound to the continuation and runs invokeSuspend with Unit. The work is
 * synchronous database reading that must not run on the main thread, and unlike the AdMob query it
 * reads without a transaction. Also unlike that query, a record whose product is unknown aborts
 * the whole call with an exception instead of being skipped.
 */
package app.reports.revenue;

import android.database.Cursor;

import kotlin.Unit;

import binding.PreviewTextBinder;

import app.billing3.Product;
import app.billing3.Record;
import app.billing3.RecordWithProduct;

import kotlin.collections.CollectionsKt;

import com.google.android.gms.internal.play_billing.i1_2;

import comparators.ValueComparator;

import kotlinx.coroutines.CoroutineScope;


import app.core.ChartLabelFormatter;

import kotlin.coroutines.Continuation;

import dao.ProductDao;
import dao.RecordDao;

import billing.Earnings;

import app.filter.AppFilter;
import app.filter.CountryCodes;
import app.filter.CountryFilter;

import app.function.Merger;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import model.AdNetwork;
import model.TransactionType;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.util.ServiceLocator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.garvotec.android.apps.myandroidearnings.data.reports.options.TimeRange;

public final class GooglePlayReportQuery extends SuspendLambda implements Merger {
    /**
     * Captured inputs; create passes all three unchanged to each new instance.
     */
    public final AppFilter filter;
    public final CountryFilter source;
    public final TimeRange timeRange;

    public GooglePlayReportQuery(TimeRange timeRange, CountryFilter source, AppFilter filter, Continuation continuation) {
        super(2, continuation);
        this.timeRange = timeRange;
        this.source = source;
        this.filter = filter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CountryFilter source = this.source;
        AppFilter appFilter = this.filter;
        return new GooglePlayReportQuery(timeRange, source, appFilter, continuation);
    }

    @Override
    public final Object merge(Object p1, Object p2) {
        return ((GooglePlayReportQuery) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before any database work starts.
        ResultKt.throwOnFailure(obj);
        MetricKind metricSource = MetricKind.GOOGLE_PLAY;
        RecordDao recordDao = (RecordDao) ServiceLocator.get(RecordDao.class);
        TimeRange range = this.timeRange;
        i1_2.q(range, "timeRange");
        // Products are loaded once as a map keyed by boxed Long id and looked up for each record
        // below.
        Map products = ((ProductDao) ServiceLocator.get(ProductDao.class)).getProductsById();
        long fromTimeStamp = range.fromTimeStamp();
        long toTimeStamp = range.toTimeStamp();
        // Both bounds are inclusive and rows come back in ascending transactionTime order, which
        // the grouping map below preserves for first appearances.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Record WHERE  transactionTime >= ? AND transactionTime <=? ORDER BY transactionTime",
                2);
        query.bindLong(1, fromTimeStamp);
        query.bindLong(2, toTimeStamp);
        RoomDatabase database = recordDao.database;
        database.assertNotMainThread();
        // The cursor is opened before the try, so the finally that closes it and releases the
        // query covers only the reads that follow.
        Cursor cursor = DBUtil.query(database, query, false);
        ArrayList<Record> gPlayTransactions;
        try {
            int recordIdIndex = PreviewTextBinder.getColumnIndexOrThrow(cursor, "recordId");
            int orderIdIndex = PreviewTextBinder.getColumnIndexOrThrow(cursor, "orderId");
            int transactionTypeIndex = PreviewTextBinder.getColumnIndexOrThrow(cursor, "transactionType");
            int transactionTimeIndex = PreviewTextBinder.getColumnIndexOrThrow(cursor, "transactionTime");
            int productIdIndex = PreviewTextBinder.getColumnIndexOrThrow(cursor, "productId");
            int buyersCountryIndex = PreviewTextBinder.getColumnIndexOrThrow(cursor, "buyersCountry");
            int buyerCurrencyIndex = PreviewTextBinder.getColumnIndexOrThrow(cursor, "buyerCurrency");
            int buyerValueIndex = PreviewTextBinder.getColumnIndexOrThrow(cursor, "buyerValue");
            int sellerCurrencyIndex = PreviewTextBinder.getColumnIndexOrThrow(cursor, "sellerCurrency");
            int sellerValueIndex = PreviewTextBinder.getColumnIndexOrThrow(cursor, "sellerValue");
            int conversionRateIndex = PreviewTextBinder.getColumnIndexOrThrow(cursor, "conversionRate");
            int sourceIndex = PreviewTextBinder.getColumnIndexOrThrow(cursor, "source");
            int fileIndex = PreviewTextBinder.getColumnIndexOrThrow(cursor, "file");
            gPlayTransactions = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long recordId = cursor.getLong(recordIdIndex);
                String orderId = cursor.getString(orderIdIndex);
                String transactionTypeName = cursor.getString(transactionTypeIndex);
                i1_2.q(transactionTypeName, "transactionType");
                // map the stored value back to its enum constant
                TransactionType transactionType = null;
                // Linear scan that compares each constant's value field with the stored text; the
                // first match wins.
                for (TransactionType candidate : TransactionType.values()) {
                    if (i1_2.h(candidate.value, transactionTypeName)) {
                        transactionType = candidate;
                        break;
                    }
                }
                // Stored text that matches no constant stops the whole read with an exception
                // rather than skipping the row.
                if (transactionType == null) {
                    throw new UnsupportedOperationException("TransactionType is mandatory");
                }
                long transactionTime = cursor.getLong(transactionTimeIndex);
                long productId = cursor.getLong(productIdIndex);
                String buyersCountry = cursor.getString(buyersCountryIndex);
                String buyerCurrency = cursor.getString(buyerCurrencyIndex);
                double buyerValue = cursor.getDouble(buyerValueIndex);
                String sellerCurrency = cursor.getString(sellerCurrencyIndex);
                double sellerValue = cursor.getDouble(sellerValueIndex);
                double conversionRate = cursor.getDouble(conversionRateIndex);
                // The stored source code is turned into an AdNetwork through fromCode.
                AdNetwork recordSource = AdNetwork.fromCode(cursor.getString(sourceIndex));
                String file = cursor.getString(fileIndex);
                gPlayTransactions.add(new Record(recordId, orderId, transactionType, transactionTime, productId, buyersCountry,
                        buyerCurrency, buyerValue, sellerCurrency, sellerValue, conversionRate, recordSource, file));
            }
        } finally {
            cursor.close();
            query.release();
        }

        // Presized from the record list's size.
        ArrayList transactionsWithProduct = new ArrayList(CollectionsKt.collectionSizeOrDefault(gPlayTransactions, 10));
        for (Record tx : gPlayTransactions) {
            Product product = (Product) products.get(Long.valueOf(tx.productId));
            if (product == null) {
                String message = "I don't have product for id " + tx.productId;
                throw new IllegalArgumentException(message.toString());
            }
            RecordWithProduct txWithProduct = new RecordWithProduct(tx, product);
            transactionsWithProduct.add(txWithProduct);
        }

        // group the matching records into one earnings entry per order
        ArrayList mutableTransactions = (ArrayList) CollectionsKt.toMutableList((Collection) transactionsWithProduct);
        // LinkedHashMap keeps the orders in the sequence their first matching record appeared; the
        // final sort still decides the returned order.
        Map earningsByOrderId = new LinkedHashMap();
        for (RecordWithProduct obj7 : (ArrayList<RecordWithProduct>) mutableTransactions) {
            String orderId = obj7.record.orderId;
            Earnings earnings = (Earnings) earningsByOrderId.get(orderId);
            CountryFilter source = this.source;
            Product product = obj7.product;
            // Records that fail either filter neither update nor create an entry, so an order
            // whose records all fail is absent from the result.
            if (ChartLabelFormatter.matchesProduct(source, product) && CountryCodes.matchesCountry(filter, obj7)) {
                Record txRecord = obj7.record;
                // The first matching record of an order creates its Earnings with that record's
                // time; two records sharing order id A produce one Earnings that applyRecord
                // updated twice.
                if (earnings == null) {
                    earnings = new Earnings(orderId, txRecord.transactionTime, product, 12);
                    earningsByOrderId.put(orderId, earnings);
                }
                earnings.applyRecord(txRecord);
            }
        }

        // Only the grouped Earnings are kept; the order-id keys are dropped.
        Collection earningsCollection = earningsByOrderId.values();
        i1_2.p(earningsCollection, "<get-values>(...)");
        ArrayList mutableEarnings = (ArrayList) CollectionsKt.toMutableList(earningsCollection);

        ValueComparator comparator = new ValueComparator(12);
        // Sorted with the ValueComparator directly, without the adapter the AdMob query wraps
        // around its comparator.
        return CollectionsKt.sortedWith(mutableEarnings, comparator);
    }
}
