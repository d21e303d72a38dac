package app.admob;

import app.util.Logger;

import java.util.HashMap;

import net.garvotec.android.apps.myandroidearnings.data.sync.ExchangeRatesWorker;

import work.OneTimeWorkRequestBuilder;
import work.WorkData;
import work.WorkRequest;
import work.WorkRequestBuilder;

public final class ExchangeRatesWorkerCompanion {

   /**
    * Builds a one-time ExchangeRatesWorker request with order fixed at 0 and the given total. It
    * uses the same tag as the file-processing requests.
    */
   public static WorkRequest buildExchangeRatesRequest(int totalCount) {
      Logger.debug("Scheduled exchange rates download");
      WorkRequestBuilder builder = new OneTimeWorkRequestBuilder(ExchangeRatesWorker.class);
      HashMap inputValues = new HashMap<>();
      inputValues.put("PARAM_ORDER", 0);
      inputValues.put("PARAM_TOTAL", totalCount);
      WorkData inputData = new WorkData(inputValues);
      WorkData.serialize(inputData);
      builder.workSpec.input = inputData;
      builder.tags.add("TAG_FILE_PROCESSING_WORKER");
      return (WorkRequest) builder.build();
   }
}
