/*
 * Collects, from each AdSense report row, the application and a placeholder ad-unit product for
 * the row's package into the shared EarningsStore earnings map, which AppsListSyncTask later
 * saves. Only the first row seen for a package creates an entry, and later rows for that package
 * leave it unchanged, so the entry keeps that first row's date and app name.
 */
package app.admob;

import kotlin.Pair;
import kotlin.Unit;

import com.google.android.gms.internal.play_billing.Preconditions;

import app.billing3.Application;
import app.billing3.Product;

import app.function.Binder5;

import java.util.Date;
import java.util.Map;

import kotlin.jvm.internal.Lambda;

import model.AdNetwork;
import model.ProductType;

import store.EarningsStore;

public final class AdSenseRecordHandler extends Lambda<Object> implements Binder5 {
   public final EarningsStore store;

   public AdSenseRecordHandler(EarningsStore store) {
      super(5);
      this.store = store;
   }

   @Override
   public final Object bind(Object dateValue, Object packageIdValue, Object appNameValue, String unitName, Object amount) {
      Date date = (Date) dateValue;
      String packageId = (String) packageIdValue;
      String appName = (String) appNameValue;
      ((Number) amount).doubleValue();
      Preconditions.checkNotNullParameter(date, "date");
      Preconditions.checkNotNullParameter(packageId, "packageId");
      Preconditions.checkNotNullParameter(appName, "appName");
      Preconditions.checkNotNullParameter(unitName, "<anonymous parameter 3>");
      long time = date.getTime();
      AdNetwork source = AdNetwork.ADSENSE;
      ProductType category = ProductType.AD_UNIT;
      Map earnings = this.store.earnings;
      if (earnings.get(packageId) == null) {
         Application appInfo = new Application(packageId, appName, time, source);
         // Titled "Ad unit", typed AD_UNIT and given id 0, matching the (packageId, AD_UNIT) key
         // under which AdSenseEarningsHandler later finds the saved product.
         Product product = new Product(0L, packageId, "Ad unit", null, category);
         earnings.put(packageId, new Pair(appInfo, product));
      }

      return Unit.INSTANCE;
   }
}
