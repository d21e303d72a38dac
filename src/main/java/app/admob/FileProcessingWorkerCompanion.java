package app.admob;

import com.google.android.gms.internal.play_billing.Preconditions;

import java.util.HashMap;

import net.garvotec.android.apps.myandroidearnings.data.sync.FileProcessingWorker;

import work.OneTimeWorkRequestBuilder;
import work.WorkData;
import work.WorkRequest;
import work.WorkRequestBuilder;

public final class FileProcessingWorkerCompanion {

   /**
    * Builds a one-time FileProcessingWorker request from one schedule. Order and total are passed
    * through unchanged. ProcessingSchedule does not check source, so a null source fails here on
    * it.source.code.
    */
   public static WorkRequest buildFileProcessingRequest(ProcessingSchedule it, int orderNumber, int totalCount) {
      Preconditions.checkNotNullParameter(it, "it");
      WorkRequestBuilder builder = new OneTimeWorkRequestBuilder(FileProcessingWorker.class);
      HashMap inputValues = new HashMap<>();
      inputValues.put("fileName", it.name);
      inputValues.put("link", it.mediaLink);
      inputValues.put("source", it.source.code);
      inputValues.put("PARAM_ORDER", orderNumber);
      inputValues.put("PARAM_TOTAL", totalCount);
      WorkData inputData = new WorkData(inputValues);
      WorkData.serialize(inputData);
      builder.workSpec.input = inputData;
      builder.tags.add("TAG_FILE_PROCESSING_WORKER");
      return (WorkRequest) builder.build();
   }
}
