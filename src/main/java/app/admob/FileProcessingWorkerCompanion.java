/*
 * Builds a WorkManager one-time request for FileProcessingWorker from a ProcessingSchedule plus
 * order and total counters.
 */
package app.admob;

import com.google.android.gms.internal.play_billing.Preconditions;

import java.util.HashMap;

import net.garvotec.android.apps.myandroidearnings.data.sync.FileProcessingWorker;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;

public final class FileProcessingWorkerCompanion {

   public static OneTimeWorkRequest buildFileProcessingRequest(ProcessingSchedule it, int orderNumber, int totalCount) {
      Preconditions.checkNotNullParameter(it, "it");
      OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(FileProcessingWorker.class);
      HashMap inputValues = new HashMap<>();
      // These keys are fileName, link and source, without the PARAM_ prefix the counters use;
      // source is stored as the AdNetwork's code rather than as the enum.
      inputValues.put("fileName", it.name);
      inputValues.put("link", it.mediaLink);
      inputValues.put("source", it.source.code);
      inputValues.put("PARAM_ORDER", orderNumber);
      inputValues.put("PARAM_TOTAL", totalCount);
      builder.setInputData(new Data(inputValues));
      // Uses the same tag as the other sync requests.
      builder.addTag("TAG_FILE_PROCESSING_WORKER");
      return builder.build();
   }
}
