/*
 * Builds a WorkManager one-time request that runs AdMobTimeRangeWorker, passing the publisher id,
 * the schedule's start and end date strings, a currency code and two counters as input data.
 */
package app.admob;

import com.google.android.gms.internal.play_billing.Preconditions;

import java.util.HashMap;

import net.garvotec.android.apps.myandroidearnings.data.sync.AdMobTimeRangeWorker;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;

public final class AdMobTimeRangeWorkerCompanion {

   public static OneTimeWorkRequest buildAdMobTimeRangeRequest(String publisherId, PublisherDateRange schedule, String currencyCode, int orderNumber, int totalCount) {
      Preconditions.checkNotNullParameter(publisherId, "publisherId");
      Preconditions.checkNotNullParameter(schedule, "schedule");
      Preconditions.checkNotNullParameter(currencyCode, "currencyCode");
      OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(AdMobTimeRangeWorker.class);
      HashMap inputValues = new HashMap<>();
      inputValues.put("PARAM_PUBLISHER_ID", publisherId);
      inputValues.put("PARAM_DATE_FROM", schedule.startDate);
      inputValues.put("PARAM_DATE_TO", schedule.endDate);
      inputValues.put("PARAM_CURRENCY", currencyCode);
      // The worker has to read these values under the same string keys; the order number and total
      // are stored as ints.
      inputValues.put("PARAM_ORDER", orderNumber);
      inputValues.put("PARAM_TOTAL", totalCount);
      builder.setInputData(new Data(inputValues));
      // The exchange-rate and file-processing requests carry the same tag, so work looked up or
      // cancelled by this tag covers all three kinds.
      builder.addTag("TAG_FILE_PROCESSING_WORKER");
      return builder.build();
   }
}
