/*
 * Continuation that resumes FileProcessingWorker's downloadFile, recording the resume value and
 * calling back into that method with itself.
 */
package app.admob;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import net.garvotec.android.apps.myandroidearnings.data.sync.FileProcessingWorker;

public final class FileDownloadWorkerContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final FileProcessingWorker worker;

   public FileDownloadWorkerContinuation(FileProcessingWorker worker, Continuation completion) {
      super(completion);
      this.worker = worker;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // Re-enters with null for both string arguments; the method receives this continuation,
      // whose label sign bit is now set.
      return this.worker.downloadFile((String)null, (String)null, this);
   }
}
