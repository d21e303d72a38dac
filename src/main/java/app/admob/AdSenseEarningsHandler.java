/*
 * Turns one AdSense report row into a stored earning. It looks up the ad-unit product that
 * AppsListSyncTask cached in the shared EarningsStore for the row's package, inserts an
 * AdSenseEarning through the DAO, and counts the insert in a LongRef shared with the caller. The
 * products map must therefore be filled before rows reach bind.
 */
package app.admob;

import kotlin.Pair;
import kotlin.Unit;

import com.google.android.gms.internal.play_billing.Preconditions;

import app.util.Logger;

import dao.SettingsDao;

import app.billing3.AdSenseEarning;
import app.billing3.Product;

import app.function.Binder5;

import java.util.Date;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import model.ProductType;

import store.EarningsStore;

public final class AdSenseEarningsHandler extends Lambda<Object> implements Binder5 {
   public final EarningsStore store;
   public final String currencyCode;
   public final SettingsDao earningsDao;
   /**
    * Shared with AppsListSyncTask, which reads its element after the rows are processed and
    * returns it.
    */
   public final Ref.LongRef insertCount;

   public AdSenseEarningsHandler(EarningsStore store, String currencyCode, SettingsDao earningsDao, Ref.LongRef insertCount) {
      super(5);
      this.store = store;
      this.currencyCode = currencyCode;
      this.earningsDao = earningsDao;
      this.insertCount = insertCount;
   }

   @Override
   public final Object bind(Object recordDateValue, Object packageIdValue, Object appNameValue, String country, Object amount) {
      Date recordDate = (Date) recordDateValue;
      String packageId = (String) packageIdValue;
      String appName = (String) appNameValue;
      double totalEarnings = ((Number) amount).doubleValue();
      Preconditions.checkNotNullParameter(recordDate, "recordDate");
      Preconditions.checkNotNullParameter(packageId, "packageId");
      Preconditions.checkNotNullParameter(appName, "<anonymous parameter 2>");
      Preconditions.checkNotNullParameter(country, "country");
      ProductType category = ProductType.AD_UNIT;
      Pair productKey = new Pair(packageId, category);
      // Products are keyed by the package id paired with AD_UNIT; a row whose package has no such
      // entry throws IllegalArgumentException.
      Object storedProduct = this.store.products.get(productKey);
      if (storedProduct == null) {
         throw new IllegalArgumentException("Data inconsistency");
      }
      Product product = (Product) storedProduct;
      Object[] logArgs = new Object[2];
      long time = recordDate.getTime();
      long productId = product.productId;
      // The earning stores the row date as epoch milliseconds, the product's productId and this
      // handler's currency; 0 is passed as the earning's own id.
      AdSenseEarning earning = new AdSenseEarning(0L, productId, time, totalEarnings, this.currencyCode, country);
      this.earningsDao.insert(earning);
      logArgs[0] = Logger.maskSensitive(earning);
      logArgs[1] = Logger.maskSensitive(product);
      Logger.info("Inserted AdSense earning %s for product %s", logArgs);
      this.insertCount.element += 1L;
      return Unit.INSTANCE;
   }
}
