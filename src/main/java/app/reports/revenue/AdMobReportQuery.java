/*
 * Coroutine body that loads AdMob earnings for a time range from the AdSenseEarning table, pairs
 * each row with its product, keeps those passing the product and country filters, and returns them
 * as a sorted list of Earnings. create copies the three captured fields into a fresh instance
 * bound to a new continuation, and merge runs create and then invokeSuspend with Unit, which is
 * how the two-argument call reaches the query. invokeSuspend has no suspension point: it reads the
 * database synchronously, so it has to run off the main thread.
 */
package app.reports.revenue;

import adapters.ComparatorAdapter;

import android.database.Cursor;

import kotlin.Unit;

import binding.PreviewTextBinder;

import app.billing3.AdSenseEarning;
import app.billing3.AdSenseEarningWithProduct;
import app.billing3.Product;

import kotlin.collections.CollectionsKt;

import com.google.android.gms.internal.play_billing.i1_2;

import comparators.ValueComparator;

import kotlinx.coroutines.CoroutineScope;

import app.core.ChartLabelFormatter;

import kotlin.coroutines.Continuation;

import dao.ProductDao;
import dao.SettingsDao;

import billing.Earnings;
import billing.Amounts;

import app.filter.AppFilter;
import app.filter.CountryCodes;
import app.filter.CountryFilter;

import app.function.Merger;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.util.Logger;
import app.util.ServiceLocator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import net.garvotec.android.apps.myandroidearnings.data.reports.options.TimeRange;

public final class AdMobReportQuery extends SuspendLambda implements Merger {
    /**
     * Captured inputs; create passes all three unchanged to each new instance.
     */
    public final AppFilter filter;
    public final CountryFilter source;
    public final TimeRange timeRange;

    public AdMobReportQuery(TimeRange timeRange, CountryFilter source, AppFilter filter, Continuation continuation) {
        // Arity 2 matches the scope and continuation pair that merge passes in.
        super(2, continuation);
        this.timeRange = timeRange;
        this.source = source;
        this.filter = filter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CountryFilter source = this.source;
        AppFilter appFilter = this.filter;
        return new AdMobReportQuery(timeRange, source, appFilter, continuation);
    }

    @Override
    public final Object merge(Object p1, Object p2) {
        return ((AdMobReportQuery) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before any database work starts.
        ResultKt.throwOnFailure(obj);
        MetricType metricSource = MetricType.ADMOB;
        SettingsDao settingsDao = (SettingsDao) ServiceLocator.get(SettingsDao.class);
        TimeRange range = timeRange;
        i1_2.q(range, "timeRange");
        // Products are loaded once as a map keyed by product id and looked up for each earning
        // below.
        Map products = ((ProductDao) ServiceLocator.get(ProductDao.class)).getProductsById();
        long fromTimeStamp = range.fromTimeStamp();
        long toTimeStamp = range.toTimeStamp();
        // Both bounds are inclusive and rows come back in ascending timeStamp order; for a range
        // of 1000 to 2000, a row stamped exactly 2000 is included.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AdSenseEarning WHERE  timeStamp >= ? AND timeStamp <=? ORDER BY timeStamp", 2);
        query.bindLong(1, fromTimeStamp);
        query.bindLong(2, toTimeStamp);
        RoomDatabase database = settingsDao.database;
        // Room throws here when this runs on the main thread.
        database.assertNotMainThread();
        // The read runs inside a transaction: setTransactionSuccessful is reached only after every
        // row is read, and endTransaction in the outer finally runs either way.
        database.beginTransaction();
        ArrayList earnings;
        try {
            Cursor cursor = DBUtil.query(database, query, false);
            try {
                // Column indexes are resolved by name once before the row loop, so each row read
                // uses the cached index.
                int idIndex = PreviewTextBinder.getColumnIndexOrThrow(cursor, "adSenseEarningId");
                int productIdIndex = PreviewTextBinder.getColumnIndexOrThrow(cursor, "productId");
                int timeStampIndex = PreviewTextBinder.getColumnIndexOrThrow(cursor, "timeStamp");
                int valueIndex = PreviewTextBinder.getColumnIndexOrThrow(cursor, "value");
                int currencyIndex = PreviewTextBinder.getColumnIndexOrThrow(cursor, "currency");
                int countryCodeIndex = PreviewTextBinder.getColumnIndexOrThrow(cursor, "countryCode");
                // The list is presized to the cursor's row count.
                earnings = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(idIndex);
                    long productId = cursor.getLong(productIdIndex);
                    long timeStamp = cursor.getLong(timeStampIndex);
                    double value = cursor.getDouble(valueIndex);
                    String currency = cursor.getString(currencyIndex);
                    String countryCode = cursor.getString(countryCodeIndex);
                    earnings.add(new AdSenseEarning(id, productId, timeStamp, value, currency, countryCode));
                }
                database.setTransactionSuccessful();
            } finally {
                // The cursor and query are released even when reading a row throws, before the
                // transaction is ended.
                cursor.close();
                query.release();
            }
        } finally {
            database.endTransaction();
        }
        ArrayList earningsWithProduct = new ArrayList();

        // earnings without a known product are logged and skipped
        Iterator it = earnings.iterator();
        while (it.hasNext()) {
            AdSenseEarning earning = (AdSenseEarning) it.next();
            // The earning's productId is the lookup key; when no product matches, a
            // NullPointerException naming the id is handed to Logger.log without being thrown, and
            // the earning is dropped.
            Product product = (Product) products.get(earning.productId);
            AdSenseEarningWithProduct earningWithProduct = null;
            if (product != null) {
                earningWithProduct = new AdSenseEarningWithProduct(earning, product);
            } else {
                Logger.log(7, new NullPointerException("I don't have product for " + earning.productId + ", " + earning + " ignored"), null);
            }
            if (earningWithProduct != null) {
                earningsWithProduct.add(earningWithProduct);
            }
        }

        Collection earningsList = new ArrayList();
        it = ((ArrayList) earningsWithProduct).iterator();
        while (it.hasNext()) {
            AdSenseEarningWithProduct earningWithProduct = (AdSenseEarningWithProduct) it.next();
            CountryFilter source = this.source;
            Product product = earningWithProduct.product;

            Earnings earnings2;
            // Only pairs that pass both the product check and the country check become Earnings;
            // all others are skipped.
            if (ChartLabelFormatter.matchesProduct(source, product) && CountryCodes.matchesCountry(filter, earningWithProduct)) {
                // Order id and time start as null; the time and country are copied from the
                // earning on the next lines.
                earnings2 = new Earnings(null, null, earningWithProduct.product, 15);
                AdSenseEarning earning = earningWithProduct.adSenseEarning;
                earnings2.timeStamp = earning.timeStamp;
                earnings2.countryCode = earning.countryCode;
                double value = earning.value;
                // Both halves of the amount get the same value and currency, so 2.5 in EUR becomes
                // Amounts(2.5, EUR, 2.5, EUR).
                earnings2.firstAmount = new Amounts(value, earning.currency, value, earning.currency);
            } else {
                earnings2 = null;
            }
            if (earnings2 != null) {
                earningsList.add(earnings2);
            }
        }

        ValueComparator comparator = new ValueComparator(11);
        // The comparator is adapted before sorting; sortedWith returns a new list and leaves the
        // list built above as it was.
        return CollectionsKt.sortedWith(earningsList, new ComparatorAdapter(4, comparator));
    }
}
