/*
 * Builds a WorkManager one-time request for ExchangeRatesWorker and logs that it was scheduled.
 */
package app.admob;

import app.util.Logger;

import java.util.HashMap;

import net.garvotec.android.apps.myandroidearnings.data.sync.ExchangeRatesWorker;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;

public final class ExchangeRatesWorkerCompanion {

   public static OneTimeWorkRequest buildExchangeRatesRequest(int totalCount) {
      Logger.debug("Scheduled exchange rates download");
      OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(ExchangeRatesWorker.class);
      HashMap inputValues = new HashMap<>();
      // The order number is fixed at 0; only the total comes from the caller.
      inputValues.put("PARAM_ORDER", 0);
      inputValues.put("PARAM_TOTAL", totalCount);
      builder.setInputData(new Data(inputValues));
      // Uses the same tag as the AdMob and file-processing requests.
      builder.addTag("TAG_FILE_PROCESSING_WORKER");
      return builder.build();
   }
}
