package app.admob;

import base.Pair;
import base.Unit;

import com.google.android.gms.internal.play_billing.Preconditions;

import app.util.ServiceLocator;

import coroutineimpl.SuspendLambda;
import coroutines.Continuation;
import coroutinestate.CoroutineSingletons;

import dao.AppInfoSource;
import dao.SettingsDao;
import dao.ProductDao;

import app.billing3.Application;
import app.billing3.Product;

import app.function.Transformer;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jvm.LongHolder;

import model.AdNetwork;
import model.ProductType;

import net.garvotec.android.apps.myandroidearnings.data.rest.model.admob.AppsListResponse;

import result.ResultKt;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.SharedSQLiteStatement;

import store.EarningsStore;

/**
 * Saves the collected apps and products, deletes the stored earnings in the date range, then
 * reinserts earnings from the report records. Returns the insert count as a Long.
 */
public final class AppsListSyncTask extends SuspendLambda implements Transformer {
   public final EarningsStore store;
   public final Date startDate;
   public final Date endDate;
   public final List records;
   public final AppsListResponse response;
   public final LongHolder insertCount;
   public final String currencyCode;

   public AppsListSyncTask(EarningsStore store, Date startDate, Date endDate, List records, AppsListResponse response, LongHolder insertCount, String currencyCode, Continuation completion) {
      super(1, completion);
      this.store = store;
      this.startDate = startDate;
      this.endDate = endDate;
      this.records = records;
      this.response = response;
      this.insertCount = insertCount;
      this.currencyCode = currencyCode;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      SettingsDao earningDao = (SettingsDao) ServiceLocator.get(SettingsDao.class);
      AppInfoSource applicationDao = (AppInfoSource) ServiceLocator.get(AppInfoSource.class);
      ProductDao productDao = (ProductDao) ServiceLocator.get(ProductDao.class);
      EarningsStore store = this.store;
      Preconditions.checkNotNullParameter(applicationDao, "applicationDao");
      Preconditions.checkNotNullParameter(productDao, "productDao");
      // Save the collected applications and resolve their products
      for (Map.Entry entry : (Set<Map.Entry>) store.earnings.entrySet()) {
         String packageId = (String) entry.getKey();
         Pair value = (Pair) entry.getValue();
         Application appInfo = (Application) value.first;
         Product product = (Product) value.second;
         Application existing = applicationDao.findByPackageId(packageId);
         if (existing == null) {
            applicationDao.insert(appInfo);
         } else {
            Preconditions.checkNotNullParameter(appInfo, "<this>");
            // An existing app is replaced only when the new data is newer and its source is not
            // AdSense. AdSense data never overwrites a stored app.
            if (existing.lastUpdatedOn < appInfo.lastUpdatedOn) {
               AdNetwork adSense = AdNetwork.ADSENSE;
               if (appInfo.source != adSense) {
                  applicationDao.update(appInfo);
               }
            }
         }
         ProductType category = product.productType;
         Pair productKey = new Pair(packageId, category);
         // findOrCreate supplies the stored product with its real id in place of the id-0
         // placeholder. AdSenseEarningsHandler looks it up by the same (packageId, category) key.
         Product storedProduct = productDao.findOrCreate(packageId, category, product.productTitle, null);
         store.products.put(productKey, storedProduct);
      }
      BigDecimal amountFactor = AdSenseReports.AMOUNT_FACTOR;
      Calendar startCalendar = Calendar.getInstance();
      startCalendar.setTime(this.startDate);
      // Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, in the default time zone.
      // The range runs from 00:00:00.000 on startDate to 23:59:59.999 on endDate, so a one-day
      // range spans 86,399,999 ms.
      startCalendar.set(11, 0);
      startCalendar.set(12, 0);
      startCalendar.set(13, 0);
      startCalendar.set(14, 0);
      long startMillis = startCalendar.getTimeInMillis();
      Calendar endCalendar = Calendar.getInstance();
      endCalendar.setTime(this.endDate);
      endCalendar.set(11, 23);
      endCalendar.set(12, 59);
      endCalendar.set(13, 59);
      endCalendar.set(14, 999);
      long endMillis = endCalendar.getTimeInMillis();
      // Remove earnings already stored for the time range
      RoomDatabase database = earningDao.database;
      // Throws if called on the main thread.
      database.assertNotMainThread();
      SharedSQLiteStatement deleteStatement = earningDao.deleteRangeStatement;
      SupportSQLiteStatement statement = deleteStatement.acquire();
      // The statement takes the start as parameter 1 and the end as parameter 2.
      statement.bindLong(1, startMillis);
      statement.bindLong(2, endMillis);
      try {
         // The delete commits in its own transaction before any insert. The inserts below are not
         // part of it.
         database.beginTransaction();
         try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
         } finally {
            database.endTransaction();
         }
      } finally {
         // The statement is released even when the delete throws.
         deleteStatement.release(statement);
      }
      LongHolder insertCount;
      // The handler adds to this.insertCount, so the returned count includes any value it already
      // held.
      AdSenseEarningsHandler handler = new AdSenseEarningsHandler(store, this.currencyCode, earningDao, insertCount = this.insertCount);
      AdSenseReports.forEachRecord(this.records, this.response, handler);
      long count = insertCount.value;
      return new Long(count);
   }

   @Override
   public final Object invoke(Object completion) {
      Continuation continuation = (Continuation) completion;
      // Each invoke runs on a fresh instance with the same captured values.
      return new AppsListSyncTask(this.store, this.startDate, this.endDate, this.records, this.response, this.insertCount, this.currencyCode, continuation).invokeSuspend(Unit.INSTANCE);
   }
}
